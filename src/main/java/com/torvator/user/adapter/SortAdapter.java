/*
 * Feeds a ListView of contact entries grouped by sort letter, each row with its own check mark,
 * plus a select-all CheckBox passed in from outside. The CheckBox click listener set in the
 * constructor changes the checked state of every selectable row, rebuilds mListTwo, posts the
 * selection count on the default EventBus and redraws. getView then paints each row from its bean,
 * keeps mListTwo in step with each bound row's checked state and resets the CheckBox from
 * isSelectAll. getSectionForPosition and getPositionForSection together decide which rows show the
 * letter header.
 */
package com.torvator.user.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torvator.user.R;
import com.torvator.user.beans.AddressBookBeans;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Held by reference; getCount, getView and the select-all listener all read this same list.
     */
    private List<AddressBookBeans.MobileBookDetailsBean> list = null;
    private Context mContext;

    private CheckBox cb;
    private boolean isSelectAll = false;
    /**
     * Selected rows keyed by their index in list. The select-all listener and getView both fill
     * it, and its size is the count posted on the EventBus.
     */
    public Map<Integer, AddressBookBeans.MobileBookDetailsBean> mListTwo = new ArrayMap<>();

    public SortAdapter(Context mContext, List<AddressBookBeans.MobileBookDetailsBean> list, final CheckBox cb) {
        this.mContext = mContext;
        this.list = list;
        this.cb = cb;
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from an empty map so that the select-all result below holds only the rows
                // from this click.
                if (mListTwo.size() > 0) {
                    mListTwo.clear();
                }

                if (cb.isChecked()) {
                    for (int i = 0; i < SortAdapter.this.list.size(); i++) {
                        // Select-all never touches rows with flag 2, 4 or 5: they keep their
                        // checked state and are not added. Example: flags [1, 2, 3] with the box
                        // checked mark rows 0 and 2, giving mListTwo keys {0, 2}.
                        if (SortAdapter.this.list.get(i).getFlag() != 4 && SortAdapter.this.list.get(i).getFlag() != 5 &&
                                SortAdapter.this.list.get(i).getFlag() != 2) {
                            SortAdapter.this.list.get(i).setChecked(true);
                            mListTwo.put(i, SortAdapter.this.list.get(i));
                        }
                    }
                    isSelectAll = true;
                } else {
                    for (int i = 0; i < SortAdapter.this.list.size(); i++) {
                        if (SortAdapter.this.list.get(i).getFlag() != 4 && SortAdapter.this.list.get(i).getFlag() != 5 &&
                                SortAdapter.this.list.get(i).getFlag() != 2) {
                            SortAdapter.this.list.get(i).setChecked(false);
                        }
                    }

                    isSelectAll = false;

                    // Emptied again after unchecking, so the count posted below is 0 whenever the
                    // box is cleared.
                    mListTwo.clear();
                }

                // The count is appended to an "all" prefix as one plain String, so two selected
                // rows post "all2".
                EventBus.getDefault().post("all" + mListTwo.size());
                // The redraw makes getView repaint the check marks and sync mListTwo and the
                // CheckBox again.
                notifyDataSetChanged();
            }
        });
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public Object[] getSections() {
        return null;
    }

    /**
     * When a convertView is passed in, its ViewHolder is reused. Every view state set below must
     * therefore be set on each call, or it carries over from the row that used this view before.
     */
    public View getView(final int position, View view, ViewGroup arg2) {
        final AddressBookBeans.MobileBookDetailsBean book = list.get(position);
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item, null);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_user_item_name);

            viewHolder.tvNameTwo = (TextView) view.findViewById(R.id.tv_user_item_name_two);

            viewHolder.tvType = (TextView) view.findViewById(R.id.tv_type);

            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.checked = (ImageView) view.findViewById(R.id.iv_user_item_check);
            viewHolder.icon = (ImageView) view.findViewById(R.id.iv_user_item_icon);

            viewHolder.llTwo = (LinearLayout) view.findViewById(R.id.ll_two);
            viewHolder.time = (TextView) view.findViewById(R.id.tv_type_time);
            // Saves the layout's original time colors once per inflated view. The flag 4 branch
            // overrides that color, and the reset before the flag branches restores it from here
            // when the view is reused.
            viewHolder.timeColors = viewHolder.time.getTextColors();
            viewHolder.tyTypeTwo = (TextView) view.findViewById(R.id.tv_type_two);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        int section = getSectionForPosition(position);

        // Shows the letter header only on the first row of each group. Example: sort letters A, A,
        // B give sections 65, 65, 66. Row 1 maps back to position 0 and hides its header, while
        // row 2 maps back to 2 and shows "B".
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(book.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        if (book.isChecked()) {
            viewHolder.checked.setImageResource(R.drawable.round_checked);
            // Adds or refreshes this row in mListTwo on every bind, so rows checked elsewhere
            // reach the map once they are drawn.
            mListTwo.put(position, list.get(position));
        } else {
            // The two-argument remove drops the entry only while the key still maps to this same
            // bean.
            mListTwo.remove(position, list.get(position));
            viewHolder.checked.setImageResource(R.drawable.round_unchecked);
        }

        // The outer CheckBox is reset from isSelectAll on every bound row, so it follows the last
        // select-all click rather than the rows' own checked states.
        if (isSelectAll) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }

        viewHolder.time.setTextColor(viewHolder.timeColors);
        // Flags 1 and 5 show the single type label, and flags 2, 3 and 4 show the two-part row
        // with the send time; other flag values change neither view.
        if (book.getFlag() == 1) {
            viewHolder.tvType.setVisibility(View.VISIBLE);
            viewHolder.llTwo.setVisibility(View.GONE);
            viewHolder.tvType.setText(R.string.phone_number_text_8);
        } else if (book.getFlag() == 2) {
            viewHolder.tvType.setVisibility(View.GONE);
            viewHolder.llTwo.setVisibility(View.VISIBLE);
            viewHolder.tyTypeTwo.setText(R.string.phone_number_text_9);
            viewHolder.tyTypeTwo.setTextColor(mContext.getResources().getColor(R.color.color_A0A5B4));
            viewHolder.time.setText(book.getSendTime());
        } else if (book.getFlag() == 3) {
            viewHolder.tvType.setVisibility(View.GONE);
            viewHolder.llTwo.setVisibility(View.VISIBLE);

            viewHolder.tyTypeTwo.setText(R.string.phone_number_text_10);
            viewHolder.tyTypeTwo.setTextColor(mContext.getResources().getColor(R.color.color_333740));
            viewHolder.time.setText(book.getSendTime());
        } else if (book.getFlag() == 5) {
            viewHolder.tvType.setVisibility(View.VISIBLE);
            viewHolder.llTwo.setVisibility(View.GONE);
            viewHolder.tvType.setText(R.string.phone_number_text_7);
        } else if (book.getFlag() == 4) {
            viewHolder.tvType.setVisibility(View.GONE);
            viewHolder.llTwo.setVisibility(View.VISIBLE);
            viewHolder.tyTypeTwo.setText(R.string.phone_number_text_10_1);
            viewHolder.tyTypeTwo.setTextColor(mContext.getResources().getColor(R.color.color_333740));
            viewHolder.time.setText(book.getSendTime());
            // Only flag 4 recolors the time text, which is why the saved colors are restored
            // before this chain.
            viewHolder.time.setTextColor(mContext.getResources().getColor(R.color.color_333740));
        }


        viewHolder.tvNameTwo.setText(book.getMobile());

        // recType 1 always gets the same avatar. Otherwise head values 0 to 7 pick one of eight
        // avatars, and any other value leaves the icon as it was.
        if (book.getRecType() == 1) {
            viewHolder.icon.setImageResource(R.drawable.phone_head_z);
        } else {
            if (book.getHead() == 0) {
                viewHolder.icon.setImageResource(R.drawable.phone_head_1);
            } else if (book.getHead() == 1) {
                viewHolder.icon.setImageResource(R.drawable.phone_head_2);
            } else if (book.getHead() == 2) {
                viewHolder.icon.setImageResource(R.drawable.phone_head_3);
            } else if (book.getHead() == 3) {
                viewHolder.icon.setImageResource(R.drawable.phone_head_4);
            } else if (book.getHead() == 4) {
                viewHolder.icon.setImageResource(R.drawable.phone_head_5);
            } else if (book.getHead() == 5) {
                viewHolder.icon.setImageResource(R.drawable.phone_head_6);
            } else if (book.getHead() == 6) {
                viewHolder.icon.setImageResource(R.drawable.phone_head_7);
            } else if (book.getHead() == 7) {
                viewHolder.icon.setImageResource(R.drawable.phone_head_8);
            }
        }

        viewHolder.tvName.setText(book.getName());

        return view;
    }

    /**
     * Keeps the row's child views in the view tag, so findViewById runs only when a row is first
     * inflated.
     */
    static final class ViewHolder {
        TextView tvName;
        TextView tvNameTwo;

        TextView tvType;
        TextView tvLetter;
        ImageView checked;
        ImageView icon;

        LinearLayout llTwo;
        TextView time;
        ColorStateList timeColors;
        TextView tyTypeTwo;
    }

    /**
     * Returns the character code of the upper-cased first sort letter, for example "B" gives 66, or 0 for an
     * empty list. Sort letters must be non-empty.
     */
    public int getSectionForPosition(int position) {
        if (list.size() > 0) {
            return Character.toUpperCase(list.get(position).getSortLetters().charAt(0));
        } else {
            return 0;
        }

    }

    /**
     * Scans linearly for the first row whose upper-cased first sort letter equals section, and
     * returns -1 when none matches. It is called once per getView, so drawing a row takes time in
     * proportion to the list size.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
