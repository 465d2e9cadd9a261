/*
 * One entry of the background list; imgPath is filled from the JSON field of that name and stays
 * null when the field is missing.
 */
package com.galravel.insurance.module.main.bean;

public class ContactUsBg {

    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
