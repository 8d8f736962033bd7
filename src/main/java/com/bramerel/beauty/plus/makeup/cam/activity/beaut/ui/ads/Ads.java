/*
 * Holds one advertised app entry as parsed by Gson from JSON. The @SerializedName keys map JSON
 * fields such as "icon", "package" and "link" onto differently named Java fields. Serializable
 * lets whole entries be put into an Intent or Bundle. Each entry is a plain mutable value with a
 * getter and setter per field.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Ads implements Serializable {

    /**
     * Gson matches on the annotation value, so renaming a Java field is harmless but changing a
     * key string stops that field from parsing; a key absent from the JSON leaves its field null.
     */
    @SerializedName("icon")
    private String iconLink;

    @SerializedName("cover")
    private String coverLink;

    @SerializedName("appName")
    private String appName;

    @SerializedName("description")
    private String description;

    @SerializedName("package")
    private String packageName;

    @SerializedName("link")
    private String link;

    @SerializedName("actionText")
    private String actionText;

    @SerializedName("type")
    private String type;

    /**
     * The arguments follow the field declaration order; all eight are Strings, so swapped
     * arguments, such as link passed where packageName belongs, still compile.
     */
    public Ads(String iconLink, String coverLink, String appName, String description, String packageName, String link, String actionText, String type) {
        this.iconLink = iconLink;
        this.coverLink = coverLink;
        this.appName = appName;
        this.description = description;
        this.packageName = packageName;
        this.link = link;
        this.actionText = actionText;
        this.type = type;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCoverLink() {
        return coverLink;
    }

    public void setCoverLink(String coverLink) {
        this.coverLink = coverLink;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconLink() {
        return iconLink;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
