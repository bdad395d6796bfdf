/* Stand-in for the smarttop address selector (com.smarttop.library): the address dictionary. It
 * reads address_dict.json, shipped next to this class (pom.xml copies it into the classes): three
 * provinces, each with two cities, two counties (districts) each and two streets each. Province,
 * city and county codes are the national administrative division codes; a street's code is its
 * county's code followed by a three-digit number within that county. */
package com.smarttop.library.db.manager;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON resource from the classpath instead of the library's database, parsing it once into
 * a static array shared by every instance. County and street lookups scan every province and city
 * for the code. An unknown code yields an empty list.
 */
public class AddressDictManager {

    private static JSONArray sProvinces;

    private static synchronized JSONArray provinces() {
        if (sProvinces == null) {
            try (InputStream in = AddressDictManager.class.getResourceAsStream("address_dict.json")) {
                if (in == null) {
                    throw new IllegalStateException("address_dict.json is missing from the classes");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                sProvinces = new JSONArray(bytes.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("address_dict.json can't be read", e);
            }
        }
        return sProvinces;
    }

    /** The entries of the array named key in the entry of array whose code is code. */
    private static JSONArray children(JSONArray array, String code, String key) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            if (entry != null && entry.optString("code").equals(code)) {
                JSONArray found = entry.optJSONArray(key);
                return found != null ? found : new JSONArray();
            }
        }
        return new JSONArray();
    }

    private static JSONArray cities(String provinceCode) {
        return children(provinces(), provinceCode, "cities");
    }

    private static JSONArray counties(String cityCode) {
        JSONArray provinces = provinces();
        for (int i = 0; i < provinces.length(); i++) {
            JSONArray found = children(cities(provinces.optJSONObject(i).optString("code")), cityCode, "counties");
            if (found.length() > 0) {
                return found;
            }
        }
        return new JSONArray();
    }

    private static JSONArray streets(String countyCode) {
        JSONArray provinces = provinces();
        for (int i = 0; i < provinces.length(); i++) {
            JSONArray cities = cities(provinces.optJSONObject(i).optString("code"));
            for (int j = 0; j < cities.length(); j++) {
                JSONArray found = children(counties(cities.optJSONObject(j).optString("code")), countyCode, "streets");
                if (found.length() > 0) {
                    return found;
                }
            }
        }
        return new JSONArray();
    }

    public List<Province> getProvinceList() {
        List<Province> list = new ArrayList<>();
        JSONArray array = provinces();
        for (int i = 0; i < array.length(); i++) {
            Province item = new Province();
            item.code = array.optJSONObject(i).optString("code");
            item.name = array.optJSONObject(i).optString("name");
            list.add(item);
        }
        return list;
    }

    public List<City> getCityList(String provinceCode) {
        List<City> list = new ArrayList<>();
        JSONArray array = cities(provinceCode);
        for (int i = 0; i < array.length(); i++) {
            City item = new City();
            item.code = array.optJSONObject(i).optString("code");
            item.name = array.optJSONObject(i).optString("name");
            list.add(item);
        }
        return list;
    }

    public List<County> getCountyList(String cityCode) {
        List<County> list = new ArrayList<>();
        JSONArray array = counties(cityCode);
        for (int i = 0; i < array.length(); i++) {
            County item = new County();
            item.code = array.optJSONObject(i).optString("code");
            item.name = array.optJSONObject(i).optString("name");
            list.add(item);
        }
        return list;
    }

    public List<Street> getStreetList(String countyCode) {
        List<Street> list = new ArrayList<>();
        JSONArray array = streets(countyCode);
        for (int i = 0; i < array.length(); i++) {
            Street item = new Street();
            item.code = array.optJSONObject(i).optString("code");
            item.name = array.optJSONObject(i).optString("name");
            list.add(item);
        }
        return list;
    }
}
