/*
 * Scales all views in this layout uniformly at rate 0.3 and sets no individual coordinates or text
 * sizes.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splashmyradio{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
