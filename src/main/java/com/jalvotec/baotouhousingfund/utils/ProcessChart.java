/*
 * Displays a row of up to six process steps, each made of a circle, a label, a container layout
 * and a left and right divider, all inflated from R.layout.process_img. Both constructors inflate
 * the layout and fill parallel lists, and those lists fix the step order that updateProgress
 * relies on. updateProgress(total, process) makes the first total step layouts visible. It then
 * paints steps before process in fillColor and the rest grey, and makes the outer ends of the
 * divider chain transparent. setColor replaces fillColor and repaints using the last stored total
 * and process.
 */
package com.jalvotec.baotouhousingfund.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.pavlospt.CircleView;
import com.jalvotec.baotouhousingfund.R;

import java.util.ArrayList;
import java.util.List;

public class ProcessChart extends LinearLayout {
    private String TAG = "ProcessImg";

    private CircleView   circleView1, circleView2, circleView3, circleView4, circleView5, circleView6;
    private LinearLayout processLayout1,processLayout2,processLayout3,processLayout4,processLayout5,processLayout6;
    private TextView     textView1,   textView2,   textView3,   textView4,   textView5,   textView6;
    private View         dividerView1Left, dividerView1Right,
            dividerView2Left, dividerView2Right,
            dividerView3Left, dividerView3Right,
            dividerView4Left, dividerView4Right,
            dividerView5Left, dividerView5Right,
            dividerView6Left, dividerView6Right;
    /**
     * The lists are index-aligned: entry i of circleViews, textViews and processLayouts is step
     * i+1. dividerViews holds two entries per step, the left at 2i and the right at 2i+1.
     */
    private List<LinearLayout> processLayouts = new ArrayList<>();
    private List<View>         dividerViews   = new ArrayList<>();
    private List<TextView>     textViews      = new ArrayList<>();
    private List<CircleView>   circleViews    = new ArrayList<>();
    private Context            context;

    /**
     * Colour for completed steps; it can be replaced through setColor.
     */
    private int fillColor     = Color.parseColor("#E0E0E0");
    /**
     * Together with currentStep, this holds the last arguments to updateProgress so that setColor
     * can repaint them.
     */
    private int totalSteps    = 0;
    private int currentStep   = 0;

    public ProcessChart(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ProcessChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's children to the chart, which is
        // what lets the findViewById calls below find them.
        inflater.inflate(R.layout.process_img, this);

        circleView1 = findViewById(R.id.circle1);
        circleView2 = findViewById(R.id.circle2);
        circleView3 = findViewById(R.id.circle3);
        circleView4 = findViewById(R.id.circle4);
        circleView5 = findViewById(R.id.circle5);
        circleView6 = findViewById(R.id.circle6);

        processLayout1 = findViewById(R.id.process1);
        processLayout2 = findViewById(R.id.process2);
        processLayout3 = findViewById(R.id.process3);
        processLayout4 = findViewById(R.id.process4);
        processLayout5 = findViewById(R.id.process5);
        processLayout6 = findViewById(R.id.process6);

        textView1 = findViewById(R.id.text1);
        textView2 = findViewById(R.id.text2);
        textView3 = findViewById(R.id.text3);
        textView4 = findViewById(R.id.text4);
        textView5 = findViewById(R.id.text5);
        textView6 = findViewById(R.id.text6);

        dividerView1Left = findViewById(R.id.view1l);
        dividerView1Right = findViewById(R.id.view1r);
        dividerView2Left = findViewById(R.id.view2l);
        dividerView2Right = findViewById(R.id.view2r);
        dividerView3Left = findViewById(R.id.view3l);
        dividerView3Right = findViewById(R.id.view3r);
        dividerView4Left = findViewById(R.id.view4l);
        dividerView4Right = findViewById(R.id.view4r);
        dividerView5Left = findViewById(R.id.view5l);
        dividerView5Right = findViewById(R.id.view5r);
        dividerView6Left = findViewById(R.id.view6l);
        dividerView6Right = findViewById(R.id.view6r);


        // The order of these adds sets the indices that updateProgress uses.
        circleViews.add(circleView1);circleViews.add(circleView2);circleViews.add(circleView3);circleViews.add(circleView4);circleViews.add(circleView5);circleViews.add(circleView6);
        processLayouts.add(processLayout1);processLayouts.add(processLayout2);processLayouts.add(processLayout3);processLayouts.add(processLayout4);processLayouts.add(processLayout5);processLayouts.add(processLayout6);
        textViews.add(textView1); textViews.add(textView2);  textViews.add(textView3);  textViews.add(textView4);  textViews.add(textView5);  textViews.add(textView6);
        dividerViews.add(dividerView1Left);dividerViews.add(dividerView1Right);
        dividerViews.add(dividerView2Left);dividerViews.add(dividerView2Right);
        dividerViews.add(dividerView3Left);dividerViews.add(dividerView3Right);
        dividerViews.add(dividerView4Left);dividerViews.add(dividerView4Right);
        dividerViews.add(dividerView5Left);dividerViews.add(dividerView5Right);
        dividerViews.add(dividerView6Left);dividerViews.add(dividerView6Right);
    }

    public void setColor(int color) {
        fillColor = color;
        // Before any updateProgress call both values are 0, so this only paints every step grey
        // and hides the first divider.
        updateProgress(totalSteps, currentStep);
    }

    /**
     * total must be between 0 and 6, or processLayouts.get and dividerViews.get throw
     * IndexOutOfBoundsException; any process of 6 or more paints every step.
     */
    public void updateProgress(int total, int process) {
        this.totalSteps = total;
        this.currentStep = process;
        // Layouts are only made visible here, so a layout past total keeps whatever visibility it
        // already had.
        for (int i = 0; i < total; i++) {
            processLayouts.get(i).setVisibility(View.VISIBLE);
        }

        // All six circles are painted regardless of total.
        for (int i = 0; i < circleViews.size(); i++) {
            // For example, with process 2 the indices 0 and 1, which are steps 1 and 2, take
            // fillColor, and steps 3 to 6 go grey.
            if (i < process) {
                circleViews.get(i).setFillColor(fillColor);
                circleViews.get(i).setBackgroundColor(fillColor);
                circleViews.get(i).setStrokeColor(fillColor);
                textViews.get(i).setTextColor(fillColor);
            } else {
                circleViews.get(i).setFillColor(Color.parseColor("#CCCCCC"));
                circleViews.get(i).setBackgroundColor(Color.parseColor("#CCCCCC"));
                textViews.get(i).setTextColor(Color.parseColor("#CCCCCC"));
                circleViews.get(i).setStrokeColor(fillColor);
                circleViews.get(i).setStrokeColor(Color.parseColor("#CCCCCC"));
            }
        }

        // each step has a left and a right divider
        for (int i = 0; i < dividerViews.size(); i++) {
            // For example, with process 2 the dividers 0 to 3 are coloured, covering both sides of
            // steps 1 and 2, while divider 4 (the left of step 3) stays grey.
            if (i < process*2) {
                dividerViews.get(i).setBackgroundColor(fillColor);
            } else {
                dividerViews.get(i).setBackgroundColor(Color.parseColor("#CCCCCC"));
            }
        }
        // Index 0 is the left divider of step 1, so the connector in front of the first step is
        // always hidden.
        dividerViews.get(0).setBackgroundColor(Color.TRANSPARENT);
        if (total!=0) {
            // For example, total 3 gives index 5, the right divider of step 3, so the chain ends
            // at the last shown step; the guard on total avoids index -1.
            dividerViews.get(total * 2 - 1).setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
