/*
 * Shows a searchable, letter-indexed list of country calling codes fetched from the server and
 * returns the chosen one to the caller. On create it asks the API for the list in the app's
 * language. The callback fills allCountries, copies it into selectedCountries and builds CAdapter
 * over that copy. Typing in the search box rebuilds selectedCountries from allCountries, and the
 * side bar scrolls to a letter header. A row tap or either hot entry puts the country's JSON under
 * the "country" extra, sets RESULT_OK and finishes. adapter and manager stay null until the first
 * successful response, so the listeners must check them.
 */
package com.torvator.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.basiclib.utils.DensityUtil;
import com.torvator.user.R;
import com.torvator.user.constants.YbConstants;
import com.torvator.user.net.ConvertToBody;
import com.torvator.user.net.RetrofitClient;
import com.torvator.user.net.model.SelfConuntryReq;
import com.torvator.user.net.model.SelfConuntryResp;
import com.sahooz.library.Country;
import com.sahooz.library.CountryBeans;
import com.sahooz.library.LetterHolder;
import com.sahooz.library.PyAdapter;
import com.sahooz.library.PyEntity;
import com.sahooz.library.SideBar;
import com.sahooz.library.VH;
import com.xianchao.divider.divider.ListDivider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfPickActivity extends AppCompatActivity {

    /**
     * Null until the first successful response; the search and side-bar listeners skip their
     * adapter work until then.
     */
    private CAdapter adapter;
    /**
     * Created in the same callback as adapter, so it is non-null whenever adapter is.
     */
    private LinearLayoutManager manager;
    /**
     * The list CAdapter displays; it is rebuilt in place from allCountries on each search edit.
     */
    private ArrayList<Country> selectedCountries = new ArrayList<>();
    /**
     * Full list from the server and the source for search filtering and the hot-entry lookups; it
     * is empty until the response arrives.
     */
    private ArrayList<Country> allCountries = new ArrayList<>();

    /**
     * Raw entries from the response, passed to Country.getAll to build allCountries.
     */
    private List<CountryBeans> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 19) {
            //Translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //Full screen, stable layout, dark status bar icons
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //Requires re-setting to make the status bar transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //Set status bar transparent
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_self_pick);


        findViewById(R.id.iv_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.ll_hot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //"Malaysia"
                Country ct = new Country(0, "", "", 0);
                // Falls back to the placeholder Country with code 0 when the list has not loaded
                // yet or has no entry with code 60.
                for (Country item:allCountries) {
                    if(item.code == 60){
                        ct = item;
                        break;
                    }
                }

                final Intent intent = new Intent();
                // Uses the same extra key and JSON format as a list-row tap, so the caller reads
                // one result shape.
                intent.putExtra("country", ct.toJson());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        findViewById(R.id.ll_hot_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //"中国"
                Country ct = new Country(0, "", "", 0);
                for (Country item:allCountries) {
                    if(item.code == 86){
                        ct = item;
                        break;
                    }
                }

                final Intent intent = new Intent();
                intent.putExtra("country", ct.toJson());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        RecyclerView rvPick = (RecyclerView) findViewById(R.id.rv_pick);
        SideBar side = (SideBar) findViewById(R.id.side);
        EditText etSearch = (EditText) findViewById(R.id.et_search);
        TextView tvLetter = (TextView) findViewById(R.id.tv_letter);

        SelfConuntryReq req = new SelfConuntryReq();
        req.setLanguage(YbConstants.INSTANCE.getNET_LAN());
        // The call is asynchronous, and Retrofit on Android runs these callbacks on the main
        // thread, so the views can be touched here.
        RetrofitClient.getNetWorkApi().areanPbcountryCode(ConvertToBody.convertToBody(req)).enqueue(new Callback<SelfConuntryResp>() {
            @Override
            public void onResponse(Call<SelfConuntryResp> call, Response<SelfConuntryResp> response) {
                // A non-success response leaves the list empty, as onFailure does.
                if(response.isSuccessful()){
                    List<SelfConuntryResp.Data> dataList = response.body().toData();
                    for (SelfConuntryResp.Data item : dataList) {
                        mList.add(new CountryBeans(item.getCountryCode(),item.getLanguage(),item.getCountryName(),item.getAbbreviation(),item.getId()));
                    }
                    allCountries.clear();
                    allCountries.addAll(Country.getAll(SelfPickActivity.this,null,mList));
                    selectedCountries.clear();
                    selectedCountries.addAll(allCountries);
                    // The adapter is built over selectedCountries itself, the same list the search
                    // listener refills.
                    adapter = new CAdapter(selectedCountries);
                    rvPick.setAdapter(adapter);
                    manager = new LinearLayoutManager(SelfPickActivity.this);
                    rvPick.setLayoutManager(manager);
                    rvPick.setAdapter(adapter);
                }
            }

            // On failure nothing is shown, and the hot entries return the code-0 placeholder.
            @Override
            public void onFailure(Call<SelfConuntryResp> call, Throwable t) {
            }
        });

        rvPick.addItemDecoration(
                new ListDivider.Builder().setDividerColor(Color.parseColor("#EBEBEB"))
                        .setLeftMargin(DensityUtil.dp2px(20)).setRightMargin(DensityUtil.dp2px(20)).build());

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive substring match on the name: "ch" matches any name containing
                // "ch" or "CH", and an empty keyword keeps all countries.
                final String keyword = s.toString();
                selectedCountries.clear();
                for (Country country : allCountries) {
                    if (country.name.toLowerCase().contains(keyword.toLowerCase())) {
                        selectedCountries.add(country);
                    }
                }
                if (adapter != null) {
                    adapter.update(selectedCountries);
                }
            }
        });

        // Appends a "#" index after the existing side-bar letters, at a position equal to their
        // current count.
        side.addIndex("#", side.indexes.size());

        side.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Shows the letter overlay; onReset hides it again.
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(letter);
                if (adapter == null) {
                    return;
                }
                // getLetterPosition gives -1 when the list has no header for the letter, and then
                // nothing scrolls; otherwise the header is scrolled to the top with offset 0.
                int position = adapter.getLetterPosition(letter);
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onReset() {
                tvLetter.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Builds two row types over the country list: letter headers and country rows. Inflation uses
     * the activity's layout inflater, and a row tap ends the activity with that country.
     */
    class CAdapter extends PyAdapter<RecyclerView.ViewHolder> {

        public CAdapter(List<? extends PyEntity> entities) {
            super(entities);
        }

        @Override
        public RecyclerView.ViewHolder onCreateLetterHolder(ViewGroup parent, int viewType) {
            return new LetterHolder(getLayoutInflater().inflate(R.layout.item_letter, parent, false));
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
            return new VH(getLayoutInflater().inflate(R.layout.item_country_large_padding, parent, false));
        }

        @Override
        public void onBindHolder(RecyclerView.ViewHolder holder, PyEntity entity, int position) {
            // The casts hold because the adapter is built over selectedCountries, a list of
            // Country, and headers are bound separately through onBindLetterHolder.
            final VH vh = (VH) holder;
            final Country country = (Country) entity;
            vh.tvName.setText(country.name);
            // Shows the calling code with a plus sign, e.g. code 60 as "+60".
            vh.tvCode.setText("+" + country.code);
            // The listener is replaced on every bind, so a recycled row returns the country it
            // currently shows.
            holder.itemView.setOnClickListener(view -> {
                final Intent intent = new Intent();
                intent.putExtra("country", country.toJson());
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        }

        @Override
        public void onBindLetterHolder(RecyclerView.ViewHolder holder, LetterEntity entity, int position) {
            LetterHolder vh = (LetterHolder) holder;
            // Header letters are shown upper-case whatever case the entity holds.
            vh.textView.setText(entity.letter.toUpperCase());
        }
    }
}
