/*
 * Reads "item" records from an XML file in the app's assets into a list of XML_Module_Data
 * objects, each holding up to twelve text values. The caller first passes PopulatePropertyTags a
 * XML_Module_Data whose Property fields hold the tag names to look for, then calls
 * PrepareXMLFilefromAssets. The pull parser goes through the document event by event. It starts a
 * record at each item start tag, adds the text inside a configured tag to the matching field, and
 * appends the record at the item end tag. The results collect in the public itemDataList, which
 * keeps its contents across calls.
 */
package net.ixtania.framework.fileparsers.xml_module;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XML_Module {

    //region ### private Fields ###
    private Activity myContext;

    private XML_Module_Data[] listData;

    private int PropertyTagsQuantity;

    /**
     * This object holds tag names, not data: each Property field names the XML element whose text
     * goes into the field of the same number in every parsed record.
     */
    private XML_Module_Data PropertyTags;
    //endregion ### private Fields ###

    //region ### public Fields ###
    public ArrayList<XML_Module_Data> itemDataList = new ArrayList<>();

    //endregion ### public Fields ###

    //region ### constructor ###
    public XML_Module(Context context) {
        // The cast throws ClassCastException unless the context is an Activity; the stored
        // Activity supplies the AssetManager.
        myContext = (Activity) context;
    }
    //endregion ### constructor ###

    //region ### Instantiating Tags ###
    public void PopulatePropertyTags(XML_Module_Data XML_propertyTags) {
        // This must run before PrepareXMLFilefromAssets. The parser reads Property_01 to
        // Property_12 of this object as tag names, and if no object has been set, the first start
        // tag other than item throws NullPointerException, which that method does not catch.
        PropertyTags = XML_propertyTags;
    }
    //endregion ### Instantiating Tags ###

    /** Returns false when the asset is missing or malformed; items read before that stay. */
    public boolean PrepareXMLFilefromAssets(String filename) {
        AssetManager assetManager = myContext.getAssets();
        InputStream is = null;
        try {
            // Holds the number (1 to 12) of the property tag whose text is being collected, or -1
            // when text should be ignored.
            int currentPropertyTagNo = -1;
            is = assetManager.open(filename);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespaces turned on, getName returns the local name without a prefix, so a
            // prefixed element matches a configured name written without its prefix.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            // A null encoding lets the parser detect the encoding from the document itself.
            xpp.setInput(is, null);

            int eventType = xpp.getEventType();

            XML_Module_Data pdData = null;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                    // do nothing
                } else if (eventType == XmlPullParser.START_TAG) {
                    // The checks run in this order and the first match wins, so item takes
                    // priority over a property with the same name, and if two Property fields
                    // share a name, the lower number gets the text. A start tag that matches none
                    // of them leaves the current number unchanged, so text in an unknown element
                    // nested inside a property still goes to that property.
                    if (xpp.getName().equals("item")) {
                        pdData = new XML_Module_Data();
                        currentPropertyTagNo = -1;
                    } else if (xpp.getName().equals(PropertyTags.Property_01)) {
                        currentPropertyTagNo = 1;
                    } else if (xpp.getName().equals(PropertyTags.Property_02)) {
                        currentPropertyTagNo = 2;
                    } else if (xpp.getName().equals(PropertyTags.Property_03)) {
                        currentPropertyTagNo = 3;
                    } else if (xpp.getName().equals(PropertyTags.Property_04)) {
                        currentPropertyTagNo = 4;
                    } else if (xpp.getName().equals(PropertyTags.Property_05)) {
                        currentPropertyTagNo = 5;
                    } else if (xpp.getName().equals(PropertyTags.Property_06)) {
                        currentPropertyTagNo = 6;
                    } else if (xpp.getName().equals(PropertyTags.Property_07)) {
                        currentPropertyTagNo = 7;
                    } else if (xpp.getName().equals(PropertyTags.Property_08)) {
                        currentPropertyTagNo = 8;
                    } else if (xpp.getName().equals(PropertyTags.Property_09)) {
                        currentPropertyTagNo = 9;
                    } else if (xpp.getName().equals(PropertyTags.Property_10)) {
                        currentPropertyTagNo = 10;
                    } else if (xpp.getName().equals(PropertyTags.Property_11)) {
                        currentPropertyTagNo = 11;
                    } else if (xpp.getName().equals(PropertyTags.Property_12)) {
                        currentPropertyTagNo = 12;
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (xpp.getName().equals("item")) {
                        // A record is stored only when its item closes. itemDataList is never
                        // cleared here, so a second call appends its items after those of the
                        // first call.
                        itemDataList.add(pdData);
                    } else {
                        // Closing any other element, including a property tag, stops collection,
                        // so whitespace between property tags is not added to the last property.
                        currentPropertyTagNo = -1;
                    }
                } else if (eventType == XmlPullParser.TEXT) {
                    String content = xpp.getText();
                    // Text that comes before the first item start tag has no record to go to, so
                    // it is dropped.
                    if(pdData != null) {
                        switch (currentPropertyTagNo) {
                            case 1:
                                // Each TEXT event for the same field is appended, so a property
                                // that appears twice in one item gets both texts joined:
                                // <a>x</a><a>y</a> yields "xy", starting from the "" that
                                // XML_Module_Data sets.
                                if (content.length() != 0) {
                                    if (pdData.Property_01 != null) {
                                        pdData.Property_01 += content;
                                    } else {
                                        pdData.Property_01 = content;
                                    }
                                }
                                break;
                            case 2:
                                if (content.length() != 0) {
                                    if (pdData.Property_02 != null) {
                                        pdData.Property_02 += content;
                                    } else {
                                        pdData.Property_02 = content;
                                    }
                                }
                                break;
                            case 3:
                                if (content.length() != 0) {
                                    if (pdData.Property_03 != null) {
                                        pdData.Property_03 += content;
                                    } else {
                                        pdData.Property_03 = content;
                                    }
                                }
                                break;
                            case 4:
                                if (content.length() != 0) {
                                    if (pdData.Property_04 != null) {
                                        pdData.Property_04 += content;
                                    } else {
                                        pdData.Property_04 = content;
                                    }
                                }
                                break;
                            case 5:
                                if (content.length() != 0) {
                                    if (pdData.Property_05 != null) {
                                        pdData.Property_05 += content;
                                    } else {
                                        pdData.Property_05 = content;
                                    }
                                }
                                break;
                            case 6:
                                if (content.length() != 0) {
                                    if (pdData.Property_06 != null) {
                                        pdData.Property_06 += content;
                                    } else {
                                        pdData.Property_06 = content;
                                    }
                                }
                                break;
                            case 7:
                                if (content.length() != 0) {
                                    if (pdData.Property_07 != null) {
                                        pdData.Property_07 += content;
                                    } else {
                                        pdData.Property_07 = content;
                                    }
                                }
                                break;
                            case 8:
                                if (content.length() != 0) {
                                    if (pdData.Property_08 != null) {
                                        pdData.Property_08 += content;
                                    } else {
                                        pdData.Property_08 = content;
                                    }
                                }
                                break;
                            case 9:
                                if (content.length() != 0) {
                                    if (pdData.Property_09 != null) {
                                        pdData.Property_09 += content;
                                    } else {
                                        pdData.Property_09 = content;
                                    }
                                }
                                break;
                            case 10:
                                if (content.length() != 0) {
                                    if (pdData.Property_10 != null) {
                                        pdData.Property_10 += content;
                                    } else {
                                        pdData.Property_10 = content;
                                    }
                                }
                                break;
                            case 11:
                                if (content.length() != 0) {
                                    if (pdData.Property_11 != null) {
                                        pdData.Property_11 += content;
                                    } else {
                                        pdData.Property_11 = content;
                                    }
                                }
                                break;
                            case 12:
                                if (content.length() != 0) {
                                    if (pdData.Property_12 != null) {
                                        pdData.Property_12 += content;
                                    } else {
                                        pdData.Property_12 = content;
                                    }
                                }
                                break;
                        }
                    }
                }
                // A malformed document throws from here, which ends parsing with only the earlier
                // items stored, and the method returns false.
                eventType = xpp.next();
            }
            // This is reached only after END_DOCUMENT, and the finally block still closes the
            // stream before the value is returned.
            return true;
        } catch (IOException e) {
            // Only these two exception types are caught; a runtime exception, such as the
            // NullPointerException from unset PropertyTags, goes on to the caller after the
            // finally block closes the stream.
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    // This close runs after a success, after either caught failure and after an
                    // uncaught exception; a failure to close is only printed and does not change
                    // the return value.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
