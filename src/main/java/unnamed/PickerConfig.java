/*
 * Plain settings object read by the pickerview views. Every field is public and set directly by
 * builders such as DatePickerBuilder. The constructor fills in display defaults and picks the
 * layout resource from its type argument. Fields it does not touch keep the Java defaults of
 * false, zero or null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerConfig {

    public boolean isDialogMode;

    public OnDismissListener dialogListener;


    public Context context;
    public String titleText;
    public String confirmText;

    public String cancelText;



    public boolean isShowTitle;

    public boolean isShowDivider;

    public boolean isCenterLabel;

    /**
     * One flag per column in year, month, day, hours, minutes, seconds order, matching the label
     * fields below.
     */
    public boolean[] typeFlags;
    public boolean cancelable;

    public boolean touchOutside;

    public int gravity;

    public int textColorOut;

    public int textColorCenter;

    public int textColorTitle;

    public int bgColorText;

    public int layoutRes;

    public ViewGroup decorView;

    public int bgColor;

    public int titleSize;
    public int contentSize;
    public int subContentSize;
    public int subTextColor;
    public int titleBgColor;
    public int dividerColor;
    public int titleTextColor;
    public int itemsVisibleCount;

    public boolean isCyclic ;
    public int cyclicGap;

    public float lineSpacingMultiplier;

    public boolean isShowTitleBar ;

    public int itemsTextSize;

    public boolean isCenterLabelDrawn;

    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMins;
    public String labelSeconds;

    /**
     * The range and selection stay null until a builder sets them; startYear and endYear stay
     * zero.
     */
    public Calendar startDate;
    public Calendar endDate;
    public Calendar selectedDate;
    public int startYear;
    public int endYear;

    /**
     * Type 1 selects the options layout and any other value the time layout. For example,
     * DatePickerBuilder passes 2 and gets the time layout.
     */
    public PickerConfig(int type) {
        this.isCyclic = false;
        this.isShowTitle = false;
        this.isShowDivider =false;
        this.isCenterLabel = false;
        // By default year, month and day are shown and the three time-of-day columns are hidden.
        this.typeFlags = new boolean[]{true, true, true, false, false, false};
        this.cancelable = false;
        this.touchOutside =false;
        this.gravity = Gravity.CENTER;

        this.textColorOut = 0xFFA8A8A8;
        this.textColorCenter = 0xFF2A2A2A;
        this.textColorTitle = 0xFF000000;
        this.bgColorText = 0xFFFFFFFF;

        this.bgColor = 0xFFF5F5F5;
        this.titleSize = 17;
        this.contentSize = 18;
        this.subContentSize = 18;
        this.subTextColor = 0xFF057DFF;
        this.titleBgColor = 0xFF057DFF;
        this.dividerColor = 0xFFD5D5D5;
        this.titleTextColor = 0xFFFFFFFF;

        this.lineSpacingMultiplier = 1.6f;
        this.isShowTitleBar = true;
        this.isCenterLabelDrawn = false;

        // 1 为选项选择器，其余为时间选择器
        if(type == 1){
            layoutRes = R.layout.pickerview_options;

        }else{
            layoutRes = R.layout.pickerview_time;

        }

        // dividerType and typeface are declared below the constructor but are ordinary instance
        // fields, so assigning them here is valid and sets their defaults.
        this.dividerType = WheelView.DividerType.FILL;
        this.typeface = Typeface.MONOSPACE;

    }

    /**
     * The listeners and offsets get no default in the constructor, so unless they are set they
     * stay null or zero.
     */
    public OnTimeSelectListener timeSelectListener;
    public OnViewClickListener viewClickListener;

    public int xOffset;
    public int yOffset;
    public int gravityOffset;

    public Typeface typeface;

    public WheelView.DividerType dividerType;

}
