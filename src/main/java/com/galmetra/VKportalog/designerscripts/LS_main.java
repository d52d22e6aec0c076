/*
 * Scales every view in the map with a single layout pass, using a scale rate of 0.3 and no further
 * per-view adjustment.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
    LayoutBuilder.scaleAll(views);
		
    }
}
