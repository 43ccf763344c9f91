/*
 * Reads small XML assets through XML_Module under Robolectric and checks how each item's tagged
 * values land in XML_Module_Data fields. read() maps "name" to Property_01 and "speed" to
 * Property_02, and does so before the asset is loaded.
 */
package net.ixtania.framework.fileparsers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import net.ixtania.framework.fileparsers.xml_module.XML_Module;
import net.ixtania.framework.fileparsers.xml_module.XML_Module_Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XML_ModuleTest {

    private XML_Module read(String asset) {
        XML_Module module = new XML_Module(Robolectric.buildActivity(Activity.class).get());
        XML_Module_Data tags = new XML_Module_Data();
        tags.Property_01 = "name";
        tags.Property_02 = "speed";
        module.PopulatePropertyTags(tags);
        module.PrepareXMLFilefromAssets(asset);
        return module;
    }

    @Test
    public void readsEachItemIntoTheFieldsOfItsTags() {
        XML_Module module = read("items.xml");
        assertEquals(2, module.itemDataList.size());
        assertEquals("Modem & <ISDN> lines", module.itemDataList.get(0).Property_01);
        assertEquals("56", module.itemDataList.get(0).Property_02);
        // A value the item lacks reads as an empty string. So does Property_03, which no tag
        // fills.
        assertEquals("", module.itemDataList.get(1).Property_01);
        assertEquals("128", module.itemDataList.get(1).Property_02);
        assertEquals("", module.itemDataList.get(1).Property_03);
    }

    @Test
    public void keepsTheItemsBeforeAnErrorAndNoneForAMissingAsset() {
        XML_Module module = read("broken.xml");
        // Parsing stops at the error but keeps the items read before it. A missing asset leaves an
        // empty list instead of throwing.
        assertEquals(1, module.itemDataList.size());
        assertEquals("first", module.itemDataList.get(0).Property_01);
        assertEquals(0, read("missing.xml").itemDataList.size());
    }
}
