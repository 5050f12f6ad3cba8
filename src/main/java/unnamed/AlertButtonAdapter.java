/*
 * Supplies the rows of a button list for a pop-up dialog. Each label string becomes one row, and a
 * label that also appears in the destructive list gets the destructive text colour, while every
 * other label gets the normal colour. getView inflates a row only when no recycled view is passed
 * in, and stores a holder in the view's tag so later calls can reuse it. The holder then rebinds
 * both text and colour on each call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bigkoo.alertview.R;

import java.util.List;

/**
 * 弹框按钮Adapter
 */
public class AlertButtonAdapter extends BaseAdapter {

    /**
     * Labels in display order; a position indexes straight into this list.
     */
    private List<String> datas;
    /**
     * May be null, in which case no row gets the destructive colour.
     */
    private List<String> destructiveButtons;

    public AlertButtonAdapter(List<String> datas, List<String> destructive) {
        this.datas = datas;
        this.destructiveButtons = destructive;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String item = datas.get(position);
        final ButtonViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated with a null parent, so the inflater does not apply layout parameters from
            // the row layout's root.
            convertView = inflater.inflate(R.layout.item_alertbutton, null);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was attached when it was first
            // inflated.
            holder = (ButtonViewHolder) convertView.getTag();
        }
        // Colour is set on both branches, so a recycled row never keeps the colour of the row it
        // showed before.
        holder.bindText(parent.getContext(), item, position);

        return convertView;
    }

    public ButtonViewHolder createViewHolder(View itemView) {
        return new ButtonViewHolder(itemView);
    }

    class ButtonViewHolder {

        private TextView label;

        public ButtonViewHolder(View view) {
            label = view.findViewById(R.id.tvAlert);
        }

        /**
         * 初始化数据
         */
        public void bindText(Context context, String data, int position) {
            label.setText(data);
            // Matching uses string equality, so duplicate labels all get the same colour; e.g.
            // labels ["OK","Delete"] with destructive ["Delete"] colour only the second row.
            if (destructiveButtons != null && destructiveButtons.contains(data)) {
                label.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_destructive));
            } else {
                label.setTextColor(context.getResources().getColor(R.color.textColor_alert_button_others));
            }
        }
    }
}
