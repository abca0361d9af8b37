/*
 * Shows a magazine-style frame with four tappable fields for city, country, altitude and
 * coordinates. Tapping a field reports it to editEventListener through onEditTextFocus, and the
 * edited text returns through setUserEditText. setGeometry fills in only the city and country from
 * the geocoder result. Altitude and coordinates keep their layout text until the user edits them.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.view.ui.TextFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.util.Locale;

public class MaganizeMaterialView3 extends MaterialParentView {


    TextView tx_city;
    TextView tx_country;
    TextView tx_altitude;
    TextView tx_lat_lon;
    TextFitTextView textFitTextView1;


    public MaganizeMaterialView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_maganize_frame_3, this, true);

        setBackgroundResource(android.R.color.transparent);


        if (Locale.getDefault().getLanguage().compareTo("zh") == 0) {
            View vg = findViewById(R.id.lay_logo);
            vg.setBackgroundResource(R.drawable.gr_alvino_cn);
        }

        tx_city = (TextView) findViewById(R.id.tx_city);

        // editEventListener is read when the click happens, not here, so it must be assigned
        // before the user taps. All four fields pass themselves with the same flag values and
        // index 0.
        tx_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editEventListener.onEditTextFocus(MaganizeMaterialView3.this, tx_city, null, true, false, 0);
            }
        });


        tx_country = (TextView) findViewById(R.id.tx_country);


        tx_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editEventListener.onEditTextFocus(MaganizeMaterialView3.this, tx_country, null, true, false, 0);
            }
        });


        tx_altitude = (TextView) findViewById(R.id.tx_altitude);

        tx_altitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editEventListener.onEditTextFocus(MaganizeMaterialView3.this, tx_altitude, null, true, false, 0);
            }
        });


        tx_lat_lon = (TextView) findViewById(R.id.tx_lat_lon);

        tx_lat_lon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editEventListener.onEditTextFocus(MaganizeMaterialView3.this, tx_lat_lon, null, true, false, 0);
            }
        });


        processTextViewShadow();
    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        // Reads this.geoItem, which the parent call above stores. A null city or country leaves
        // that field's earlier text in place.
        if (this.geoItem.getCity() != null) {
            tx_city.setText(this.geoItem.getCity());
        }

        if (this.geoItem.getCountry() != null) {
            tx_country.setText(this.geoItem.getCountry());
        }
    }

    /**
     * Dispatches by reference identity: only the exact view instances held in these fields match,
     * and any other view is ignored.
     */
    public void setUserEditText(TextView edit, String text) {

        if (tx_city == edit) {
            tx_city.setText(text);
        } else if (tx_country == edit) {
            tx_country.setText(text);
        } else if (tx_altitude == edit) {
            tx_altitude.setText(text);
        } else if (tx_lat_lon == edit) {
            tx_lat_lon.setText(text);
        } else if (textFitTextView1 == edit) {
            // The fit-to-box flag is turned on before the new text is assigned.
            textFitTextView1.setFitTextToBox(true);
            textFitTextView1.setText(text);
        }
    }

}
