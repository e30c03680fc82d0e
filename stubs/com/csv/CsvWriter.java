// Stand-in for the CSV writer library, handing on to Apache Commons CSV.
package com.csv;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class CsvWriter {
    private final OutputStreamWriter out;
    private CSVPrinter printer;

    public CsvWriter(OutputStream stream, Charset charset) {
        out = new OutputStreamWriter(stream, charset);
    }

    public void start() throws IOException {
        printer = new CSVPrinter(out, CSVFormat.DEFAULT);
    }

    public void write(String value) throws IOException {
        printer.print(value);
    }

    public void endRecord() throws IOException {
        printer.println();
    }

    public void flush() throws IOException {
        printer.flush();
    }

    public void close() throws IOException {
        printer.close(true);
    }
}
