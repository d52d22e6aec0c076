/*
 * Lays out a list screen after uniform scaling. A title label takes the top 7% of height and a
 * list fills the rest of the screen below it. A short label and a second list sit around the
 * title's bottom edge. Text sizes follow the screen size relative to a 320 by 480 base at the
 * given scale.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.TextViewWrapper;

import java.util.LinkedHashMap;

public class LS_showparksnpeaksspots{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// This is the same ratio as in the other layouts. It is 0 at the base size, which gives text size
// 11, and the title uses 1.5 times that, 16.5.
String standardDimensionScale = BA.NumberToString((width + height) / (320d * scale + 480d * scale) - 1);
String dynamicHeightScale = BA.NumberToString(1 + 0.2 * Double.parseDouble(standardDimensionScale));
String dynamicTextSize = BA.NumberToString(12 * Double.parseDouble(standardDimensionScale) + 11);

	
	views.get("listviewparksnpeaksspots").vw.setLeft((int) (0d*width));
	views.get("listviewparksnpeaksspots").vw.setTop((int) (.07*height));
	views.get("listviewparksnpeaksspots").vw.setWidth((int) (1d*width));
	// The height is the screen height minus the top just set, so the list reaches the bottom edge.
	// Height 800 gives top 56 and height 744.
	views.get("listviewparksnpeaksspots").vw.setHeight((int) (height-views.get("listviewparksnpeaksspots").vw.getTop()));
	views.get("lblparksnpeaksspots").vw.setWidth((int) (1d*width));
	views.get("lblparksnpeaksspots").vw.setHeight((int) (.07*height));
	views.get("lblparksnpeaksspots").vw.setWidth((int) (1*width));
	views.get("lblparksnpeaksspots").vw.setTop((int) (.0*height));
	views.get("lblparksnpeaksspots").vw.setLeft((int) (0*height));
	((LayoutBuilder.DesignerTextSizeMethod)views.get("lblparksnpeaksspots").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize)*1.5 ));

	
	views.get("lblparksnpeaksspotbuildtime").vw.setWidth((int) (1d*width));
	views.get("lblparksnpeaksspotbuildtime").vw.setHeight((int) (.03*height));
	// This label starts at the title's bottom edge (7%), is 3% tall, uses the unscaled text size,
	// and has its text emptied at layout time.
	views.get("lblparksnpeaksspotbuildtime").vw.setTop((int) (.07*height));
	views.get("lblparksnpeaksspotbuildtime").vw.setLeft((int) (0*height));
	((LayoutBuilder.DesignerTextSizeMethod)views.get("lblparksnpeaksspotbuildtime").vw).setTextSize((float) (Double.parseDouble(dynamicTextSize)*1.0 ));
	((TextViewWrapper)views.get("lblparksnpeaksspotbuildtime").vw).setText(BA.ObjectToCharSequence(""));
	
	// The second list spans 6% to 10% of height, overlapping the title's lower part and the label
	// above.
	views.get("listviewpnp_build_time").vw.setLeft((int) (0d*height));
	views.get("listviewpnp_build_time").vw.setTop((int) (.06*height));
	views.get("listviewpnp_build_time").vw.setWidth((int) (1d*width));
	views.get("listviewpnp_build_time").vw.setHeight((int) (.04*height));
		
}
}
