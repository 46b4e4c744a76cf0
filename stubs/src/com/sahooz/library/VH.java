// Stand-in for the country-picker's VH: a country row holding the name and code TextViews, found by the ids
// tv_name and tv_code of the row layout the app inflates.
package com.sahooz.library;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class VH extends RecyclerView.ViewHolder {
    public final TextView tvName;
    public final TextView tvCode;

    public VH(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(id(itemView, "tv_name"));
        tvCode = itemView.findViewById(id(itemView, "tv_code"));
    }

    private static int id(View view, String name) {
        return view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
    }
}
