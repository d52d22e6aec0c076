/*
 * Lays out a screen with a full-width title label across the top 7% of height and a list filling
 * the remainder below it. The title's text is 1.5 times a size that grows with the screen relative
 * to a 320 by 480 base.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_showsotawatchspots{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
String standardDimensionScale = BA.NumberToString((width + height) / (320d * scale + 480d * scale) - 1);
String dynamicHeightScale = BA.NumberToString(1 + 0.2 * Double.parseDouble(standardDimensionScale));
String dynamicTextSize = BA.NumberToString(12 * Double.parseDouble(standardDimensionScale) + 11);

	
	views.get("listviewsotawatchspots").vw.setLeft((int) (0d*width));
	views.get("listviewsotawatchspots").vw.setTop((int) (.07*height));
	views.get("listviewsotawatchspots").vw.setWidth((int) (1d*width));
	// Reads back the top just set so the list ends at the screen bottom. For example, height 1000
	// gives top 70 and height 930.
	views.get("listviewsotawatchspots").vw.setHeight((int) (height-views.get("listviewsotawatchspots").vw.getTop()));
	views.get("lblsotawatch").vw.setWidth((int) (1d*width));
	views.get("lblsotawatch").vw.setHeight((int) (.07*height));
	views.get("lblsotawatch").vw.setWidth((int) (1*width));
	views.get("lblsotawatch").vw.setTop((int) (.0*height));
	views.get("lblsotawatch").vw.setLeft((int) (0*width));
	((LayoutBuilder.DesignerTextSizeMethod)views.get("lblsotawatch").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize)*1.5 ));
		
}
}
