package com.elroro.screen.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elroro.R;
import com.elroro.listeners.OnItemClickListener;
import com.elroro.vo.CuentaVO;

import java.util.Vector;

/**
 * Picks one of the client's accounts: a title and a row per account (alias and number); a tap
 * tells the listener the row's position.
 */
public class CuentasTarjetasDialog extends Dialog {

    public CuentasTarjetasDialog(Activity activity, Vector<CuentaVO> cuentas, final OnItemClickListener listener, String title) {
        super(activity, R.style.normalDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setPadding(padding, padding, padding, padding);
        list.addView(titleView);
        for (int i = 0; i < cuentas.size(); i++) {
            final int position = i;
            CuentaVO cuenta = cuentas.get(i);
            TextView row = new TextView(activity);
            row.setText(cuenta.getAlias() + "\n" + cuenta.getIban());
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        setContentView(scroll);
    }

    public void closeDialog() {
        dismiss();
    }
}
