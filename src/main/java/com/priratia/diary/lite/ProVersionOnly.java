/*
 * Screen that advertises the pro version. It picks a chart preview image from the "id" extra and
 * wires the buy button to the market page.
 */
package com.priratia.diary.lite;

import android.os.Bundle;
import android.widget.ImageView;

import com.priratia.diary.lite.utils.ui.FrogButton;

public class ProVersionOnly extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marketing_pro_version);

        setupActionBar(false, false);        
        Bundle extras = getIntent().getExtras();
        // -1 matches no branch below. Bundle.getInt also gives 0 for a missing key, so the image
        // keeps its layout default in both cases.
        int id=-1;
        if (extras != null) {
            id = extras.getInt("id");
        }
        ImageView iv = (ImageView)findViewById(R.id.chart);
        // The mapping is not in numeric order. For example, id 1 shows chart_2, id 2 shows chart_1
        // and id 3 shows chart_6. Any other id leaves the image unchanged.
        if (id==1) {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.chart_2));
        } else if (id==2) {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.chart_1));
        } else if (id==4) {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.chart_3));
        } else if (id==5) {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.chart_4));
        } else if (id==6) {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.chart_5));
        } else if (id==3) {
            iv.setImageDrawable(getResources().getDrawable(R.drawable.chart_6));
        }
        
        FrogButton button = (FrogButton)findViewById(R.id.buy_button);
        // BuyButtonListener calls back into getMarketUrl on this activity to build its intent.
        button.setOnClickListener(new BuyButtonListener(this));
    }
}
