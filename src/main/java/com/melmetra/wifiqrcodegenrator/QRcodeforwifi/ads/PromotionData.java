/*
 * Parses a JSON array of promotion objects into PromotionModel entries and keeps them in a public
 * list. Each element must have the title, short_desc, package, icon and feature string keys.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionData {
    public final ArrayList<PromotionModel> promotionList = new ArrayList<>();

    public ArrayList<PromotionModel> getPromotionList() {
        return promotionList;
    }



    /**
     * Appends rather than replaces, so calling it twice duplicates the entries. A missing key or
     * malformed JSON stops parsing at that element, while entries already parsed stay in the list;
     * the exception is only logged.
     */
    public void setPromotionListList(String posts) {
        try {
           JSONArray jsonArray = new JSONArray(posts);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

               String title= jsonObject.getString("title");

                String shortDesc= jsonObject.getString("short_desc");

                String promPackage= jsonObject.getString("package");


                String icon= jsonObject.getString("icon");
                String feature= jsonObject.getString("feature");
                PromotionModel promotionModel=new PromotionModel(title,shortDesc,promPackage,icon,feature);

                promotionList.add(promotionModel);
                Log.d("TAG", "setPromotionListList: "+promotionModel.toString());

            }


        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("TAG", "setPromotionListList: "+e.getMessage());

        }
    }

}
