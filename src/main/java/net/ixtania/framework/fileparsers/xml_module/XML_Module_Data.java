/*
 * Plain record of twelve text fields, each starting as an empty string; XML_Module uses it both
 * for one parsed item's values and, through PopulatePropertyTags, for the tag names to match.
 */
package net.ixtania.framework.fileparsers.xml_module;

public class XML_Module_Data {
    public String Property_01 = "";
    public String Property_02 = "";
    public String Property_03 = "";
    public String Property_04 = "";
    public String Property_05 = "";
    public String Property_06 = "";
    public String Property_07 = "";
    public String Property_08 = "";
    public String Property_09 = "";
    public String Property_10 = "";
    public String Property_11 = "";
    public String Property_12 = "";

    public XML_Module_Data() {
    }
}
