/*
 * Data holder with three public string fields, each starting empty.
 */
package com.king.english.grammartest.exit;

public class ExitAppRightClass {

    public String app_name = "";
    public String app_pakage_name = "";
    public String app_icon_url = "";
}
