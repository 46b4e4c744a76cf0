// Stand-in for the customised country-picker's Country: a dialling code and name, sortable by pinyin, passed
// between screens as JSON.
package com.sahooz.library;

import android.content.Context;
import android.icu.text.Transliterator;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Country implements PyEntity {
    public int code;
    public String name;
    public String locale;
    public int flag;
    private transient String pinyin;

    public Country(int code, String name, String locale, int flag) {
        this.code = code;
        this.name = name;
        this.locale = locale;
        this.flag = flag;
    }

    /**
     * Countries from the server's list, in its order. The code is the list's country code without a "+"
     * (0 when it is not a number); callback is accepted for the callers' null and not used, as nothing is read
     * from files here.
     */
    public static ArrayList<Country> getAll(Context context, Object callback, List<CountryBeans> beans) {
        ArrayList<Country> countries = new ArrayList<>();
        for (CountryBeans bean : beans) {
            int code;
            try {
                code = Integer.parseInt(bean.countryCode.replace("+", "").trim());
            } catch (RuntimeException e) {
                code = 0;
            }
            countries.add(new Country(code, bean.countryName, bean.abbreviation, 0));
        }
        return countries;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** The name in Latin letters (Chinese characters turned into pinyin). */
    @Override
    public String getPinyin() {
        if (pinyin == null) {
            pinyin = name == null ? "" : Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name);
        }
        return pinyin;
    }
}
