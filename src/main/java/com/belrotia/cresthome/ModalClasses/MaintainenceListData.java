/*
 * Gson model for one subcategory: its id, its name and a list of value entries, mapped from the
 * JSON keys Subcategory_id, Subcategory_name and Value.
 */
package com.belrotia.cresthome.ModalClasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MaintainenceListData {

    @SerializedName("Subcategory_id")
    @Expose
    private String subcategoryId;

    @SerializedName("Subcategory_name")
    @Expose
    private String SubcategoryName;

    /**
     * Starts as an empty list, so a new instance never returns null here. setList, or an explicit
     * JSON null for Value, can still replace it with null.
     */
    @SerializedName("Value")
    @Expose
    private ArrayList<SubCategoryValueData> list = new ArrayList<SubCategoryValueData>();

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getSubcategoryName() {
        return SubcategoryName;
    }

    public void setSubcategoryName(String subcategoryName) {
        SubcategoryName = subcategoryName;
    }

    public ArrayList<SubCategoryValueData> getList() {
        return list;
    }

    public void setList(ArrayList<SubCategoryValueData> list) {
        this.list = list;
    }
}
