// Stand-in for AlertView of Android-AlertView (com.bigkoo.alertview): an action sheet laid over the
// bottom of the activity's content, with an optional title and message, the destructive buttons
// and then the other buttons in a list, and a cancel button apart.
// Pressing a button closes it and reports the button to the OnItemClickListener: the list
// buttons by their index, cancel as -1. A tap on the dimmed outside closes it as cancel.
package com.bigkoo.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AlertButtonAdapter;

public class AlertView {

    /**
     * Only ActionSheet exists here, while the library's Style also has Alert; the constructor
     * never reads its style argument and always builds an action sheet.
     */
    public enum Style {
        ActionSheet
    }

    private static final int CANCELPOSITION = -1;

    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private final ViewGroup decorView;
    private final FrameLayout rootView;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        List<String> destructiveList = destructive == null ? new ArrayList<String>() : Arrays.asList(destructive);
        List<String> buttons = new ArrayList<>(destructiveList);
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(CANCELPOSITION);
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClickable(true);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        content.addView(panel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (title != null) {
            TextView titleView = text(title, 18, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            panel.addView(titleView);
        }
        if (msg != null) {
            panel.addView(text(msg, 14, Color.DKGRAY));
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new AlertButtonAdapter(buttons, destructiveList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onButton(position);
            }
        });
        panel.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (cancel != null) {
            TextView cancelView = text(cancel, 18, context.getResources().getColor(R.color.textColor_alert_button_others));
            cancelView.setBackgroundColor(Color.WHITE);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButton(CANCELPOSITION);
                }
            });
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelParams.topMargin = dp(8);
            content.addView(cancelView, cancelParams);
        }
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        contentParams.setMargins(dp(10), 0, dp(10), dp(10));
        rootView.addView(content, contentParams);
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(10), dp(12), dp(10), dp(12));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private void onButton(int position) {
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position);
        }
    }

    /**
     * Shows the sheet.
     */
    public void show() {
        // The sheet appears at once, without the slide-in animation the library plays.
        if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
    }

    /**
     * The sheet is removed at once, with no exit animation before it leaves the screen, unlike the
     * library.
     */
    private void dismiss() {
        decorView.removeView(rootView);
    }
}
