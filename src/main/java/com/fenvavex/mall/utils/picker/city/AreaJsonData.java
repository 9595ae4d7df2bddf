/*
 * Parses the bundled region file once under the class lock and keeps four nested lists in static
 * fields; every getter makes sure loading has run before returning its list. Gson maps the
 * provinces from each country entry and the streets from each area, while cities and areas are
 * built field by field. The four lists are filled in step, so one set of indexes addresses all of
 * them. All callers receive the same list instances, so a change made by one is seen by every
 * later caller.
 */
package com.fenvavex.mall.utils.picker.city;

import com.fenvavex.mall.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * The region data of the assets file city.json as the pickers' linked lists, read once on first
 * use: provinces; the cities of each province; the areas of each city; the streets of each area.
 * Index i of every list is the same province, and so on down. A city without areas gets one area
 * with an empty name and an area without streets one such street, so every column has a row.
 * <p>
 * The file is an object whose "country" array holds {"province": {provinceCode, provinceName,
 * cities: [{cityCode, cityName, areas: [{areaCode, areaName, streets: [{streetCode,
 * streetName}]}]}]}} entries.
 */
class AreaJsonData {

    /**
     * Set last in load and used as the loaded mark: a non-null value means the other three lists
     * are set as well.
     */
    private static ArrayList<ProvinceJsonBean> options1Items;
    private static ArrayList<ArrayList<CitiesBean>> options2Items;
    private static ArrayList<ArrayList<ArrayList<AreasBean>>> options3Items;
    private static ArrayList<ArrayList<ArrayList<ArrayList<StreetsBean>>>> options4Items;

    static ArrayList<ProvinceJsonBean> getOptions1Items() {
        load();
        return options1Items;
    }

    static ArrayList<ArrayList<CitiesBean>> getOptions2Items() {
        load();
        return options2Items;
    }

    static ArrayList<ArrayList<ArrayList<AreasBean>>> getOptions3Items() {
        load();
        return options3Items;
    }

    static ArrayList<ArrayList<ArrayList<ArrayList<StreetsBean>>>> getOptions4Items() {
        load();
        return options4Items;
    }

    /**
     * Synchronized so two first callers cannot both parse the file. After loading, each call only
     * takes the lock and checks options1Items.
     */
    private static synchronized void load() {
        if (options1Items != null) {
            return;
        }
        // The lists are built in locals and published only at the end. A parse failure part way
        // therefore leaves every field null, the exception reaches the caller, and the next call
        // reads the file again.
        ArrayList<ProvinceJsonBean> provinces = new ArrayList<>();
        ArrayList<ArrayList<CitiesBean>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<AreasBean>>> areas = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<ArrayList<StreetsBean>>>> streets = new ArrayList<>();

        String json = new GetProvinceDataUtil().getJson(BaseApplication.baseApplication, "city.json");
        JsonArray country = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("country");
        Gson gson = new Gson();
        for (JsonElement entry : country) {
            JsonObject province = entry.getAsJsonObject().getAsJsonObject("province");
            // Gson receives the whole entry, wrapper included, while the inner province object
            // drives the loops below.
            provinces.add(gson.fromJson(entry, ProvinceJsonBean.class));

            ArrayList<CitiesBean> provinceCities = new ArrayList<>();
            ArrayList<ArrayList<AreasBean>> provinceAreas = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<StreetsBean>>> provinceStreets = new ArrayList<>();
            // A province without cities is not padded: its city, area and street lists are all
            // empty.
            for (JsonElement cityElement : array(province, "cities")) {
                JsonObject city = cityElement.getAsJsonObject();
                CitiesBean cityBean = new CitiesBean();
                cityBean.setCityCode(string(city, "cityCode"));
                cityBean.setCityName(string(city, "cityName"));
                provinceCities.add(cityBean);

                ArrayList<AreasBean> cityAreas = new ArrayList<>();
                ArrayList<ArrayList<StreetsBean>> cityStreets = new ArrayList<>();
                for (JsonElement areaElement : array(city, "areas")) {
                    JsonObject area = areaElement.getAsJsonObject();
                    AreasBean areaBean = new AreasBean();
                    areaBean.setAreaCode(string(area, "areaCode"));
                    areaBean.setAreaName(string(area, "areaName"));
                    cityAreas.add(areaBean);

                    ArrayList<StreetsBean> areaStreets = new ArrayList<>();
                    for (JsonElement streetElement : array(area, "streets")) {
                        areaStreets.add(gson.fromJson(streetElement, StreetsBean.class));
                    }
                    // Padding keeps the street column non-empty for an area that has no streets,
                    // and options4Items.get(p).get(c).get(a) always lines up with
                    // options3Items.get(p).get(c).get(a).
                    cityStreets.add(withRow(areaStreets, emptyStreet()));
                }
                // A city without areas gets one empty-named area and a matching one-row street
                // list, so the area and street lists keep the same length.
                if (cityAreas.isEmpty()) {
                    AreasBean emptyArea = new AreasBean();
                    emptyArea.setAreaName("");
                    cityAreas.add(emptyArea);
                    cityStreets.add(withRow(new ArrayList<>(), emptyStreet()));
                }
                provinceAreas.add(cityAreas);
                provinceStreets.add(cityStreets);
            }
            cities.add(provinceCities);
            areas.add(provinceAreas);
            streets.add(provinceStreets);
        }
        options2Items = cities;
        options3Items = areas;
        options4Items = streets;
        options1Items = provinces;
    }

    private static JsonArray array(JsonObject object, String name) {
        // A missing or non-array member reads as an empty array, so the loops simply run zero
        // times.
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static String string(JsonObject object, String name) {
        // A missing or JSON-null member gives null, so codes and names may be null.
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static StreetsBean emptyStreet() {
        StreetsBean street = new StreetsBean();
        street.setStreetName("");
        return street;
    }

    /**
     * The list, or a list of just the empty row when it has none.
     */
    private static <T> ArrayList<T> withRow(ArrayList<T> list, T empty) {
        // Adds to and returns the same list, not a copy.
        if (list.isEmpty()) {
            list.add(empty);
        }
        return list;
    }
}
