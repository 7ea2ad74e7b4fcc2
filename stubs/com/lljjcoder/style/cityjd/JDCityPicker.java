/*
 * Stand-in for JDCityPicker (com.lljjcoder citypickerview, no registry serves it): lists provinces, then their
 * cities, then (PRO_CITY_DIS) districts in plain list dialogs, from the short list in cities.txt next to it
 * ("province|city|district,district" a line). Backing out of a step calls onCancel.
 */
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JDCityPicker {
    private Context context;
    private JDCityConfig config = new JDCityConfig();
    private OnCityItemClickListener listener;
    /** province -> city -> districts, in file order */
    private final Map<String, Map<String, String[]>> data = new LinkedHashMap<>();

    public void init(Context context) {
        this.context = context;
        data.clear();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                JDCityPicker.class.getResourceAsStream("cities.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                String[] p = line.split("\\|");
                if (p.length == 3) {
                    Map<String, String[]> cities = data.get(p[0]);
                    if (cities == null) {
                        data.put(p[0], cities = new LinkedHashMap<>());
                    }
                    cities.put(p[1], p[2].split(","));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("city data missing", e);
        }
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        List<String> provinces = new ArrayList<>(data.keySet());
        choose(provinces, p -> {
            Map<String, String[]> cities = data.get(p);
            choose(new ArrayList<>(cities.keySet()), c -> {
                if (config.getShowType() == JDCityConfig.ShowType.PRO_CITY) {
                    picked(p, c, null);
                } else {
                    choose(Arrays.asList(cities.get(c)), d -> picked(p, c, d));
                }
            });
        });
    }

    private void picked(String province, String city, String district) {
        if (listener != null) {
            listener.onSelected(new ProvinceBean(province), new CityBean(city),
                    district == null ? null : new DistrictBean(district));
        }
    }

    private interface OnPick {
        void pick(String name);
    }

    private void choose(List<String> names, OnPick onPick) {
        new AlertDialog.Builder(context)
                .setItems(names.toArray(new String[0]), (dialog, which) -> onPick.pick(names.get(which)))
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
