/*
 * Lays out the location info screen of the VKportalog Android app for the current screen size. It
 * scales every view, then computes a font size from how the screen compares with a 320 by 480
 * base, and then places each view as a fraction of the width and height. The sections below the
 * title area are stacked by reading back the top of the view set just before, so the order of the
 * statements sets the final layout.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

/**
 * Holds only the static layout routine; it keeps no state between calls.
 */
public class LS_location_info
{
	/**
	 * Takes views keyed by their designer names. A key that is missing from the map makes get
	 * return null, and the following .vw access then throws a NullPointerException.
	 */
	public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.setScaleRate(1.0);
		// Scales all views at the 1.0 rate set just above. The explicit positions and sizes below
		// then overwrite top, left, width and height for each view they touch.
		LayoutBuilder.scaleAll(views);
		// Sums the screen's width and height and compares the total with the 320 by 480 base at
		// this scale. For example, at scale 1 a 480 by 800 screen gives 1280/800 - 1 = 0.6, while
		// a 320 by 480 screen gives 0.
		String extraFontSize = BA.NumberToString((1.0d * width + 1.0d * height) / (320.0d * scale + 480.0d * scale) - 1.0d);
		String ExtraLayoutSpace = BA.NumberToString(1 + Double.parseDouble("0.2") * Double.parseDouble(extraFontSize));
		
		//font sizes
		String FontSize = BA.NumberToString(Double.parseDouble(extraFontSize) * 12.0d + 11.0d);
		// With extraFontSize 0.6, FontSize is 0.6*12+11 = 18.2 and the disclaimer size is 0.6*11+8
		// = 14.6. On the base screen they are 11 and 8. Sizes are kept as strings and parsed back
		// to double at each use.
		String disclaimerFontSize = BA.NumberToString(Double.parseDouble(extraFontSize) * 11.0d + 8.0d);
		
		//layout spacings
		extraFontSize = BA.NumberToString((1.0d * width + 1.0d * height) / (320.0d * scale + 480.0d * scale) - 1.0d);
		ExtraLayoutSpace = BA.NumberToString(1 + Double.parseDouble("0.2") * Double.parseDouble(extraFontSize));
		// TitleHeight is shared by the three title labels stacked at the top of the screen.
		String TitleHeight = BA.NumberToString(0.05 * height);
		String disclaimerHeight = BA.NumberToString(0.1 * height);
		String SclRowHeight = BA.NumberToString(0.07 * height);


//location_info
		views.get("lblinfobackground").vw.setTop((int)((0.0d * height)));
		views.get("lblinfobackground").vw.setWidth((int)((1.0d * width)));
		views.get("lblinfobackground").vw.setHeight((int)((1.0d * height)));
		views.get("lblinfobackground").vw.setLeft((int)((0.00d * width)));

		views.get("btncloselocationinfo").vw.setWidth((int)((0.36d * width)));
		views.get("btncloselocationinfo").vw.setHeight((int)((0.07d * height)));
		views.get("btncloselocationinfo").vw.setTop((int)((0.9d * height)));
		// Centres the button on the left quarter line. The width read back is an int, so /2
		// truncates. At width 1000 the button is 360 wide and its left is 250-180 = 70.
		views.get("btncloselocationinfo").vw.setLeft((int)(0.25d * width - views.get("btncloselocationinfo").vw.getWidth() / 2));
		((DesignerTextSizeMethod)views.get("btncloselocationinfo").vw).setTextSize((float)Double.parseDouble(FontSize));

		views.get("btnaccept").vw.setWidth((int)((0.36d * width)));
		views.get("btnaccept").vw.setHeight((int)((0.07d * height)));
		views.get("btnaccept").vw.setTop((int)((0.9d * height)));
		// Centres the button on the three-quarter line: at width 1000 its left is 750-180 = 570.
		views.get("btnaccept").vw.setLeft((int)(0.75d * width - views.get("btnaccept").vw.getWidth() / 2));
		((DesignerTextSizeMethod)views.get("btnaccept").vw).setTextSize((float)Double.parseDouble(FontSize));

		views.get("lbllattitle").vw.setTop((int)((0.0d * height)));
		views.get("lbllattitle").vw.setWidth((int)((0.8d * height)));
		views.get("lbllattitle").vw.setHeight((int)Double.parseDouble(TitleHeight));
		views.get("lbllattitle").vw.setLeft((int)((0.00d * height)));
		((DesignerTextSizeMethod)views.get("lbllattitle").vw).setTextSize((float)Double.parseDouble(FontSize));
		
		views.get("lbllontitle").vw.setTop((int)((0.04d * height)));
		views.get("lbllontitle").vw.setWidth((int)((0.8d * height)));
		views.get("lbllontitle").vw.setHeight((int)Double.parseDouble(TitleHeight));
		views.get("lbllontitle").vw.setLeft((int)((0.00d * height)));
		((DesignerTextSizeMethod)views.get("lbllontitle").vw).setTextSize((float)Double.parseDouble(FontSize));
		
		views.get("lblmaidenhead").vw.setTop((int)((0.08d * height)));
		views.get("lblmaidenhead").vw.setWidth((int)((0.8d * height)));
		views.get("lblmaidenhead").vw.setHeight((int)Double.parseDouble(TitleHeight));
		views.get("lblmaidenhead").vw.setLeft((int)((0.00d * height)));
		((DesignerTextSizeMethod)views.get("lblmaidenhead").vw).setTextSize((float)Double.parseDouble(FontSize));

		// Placed at the right edge, from 0.78w to 0.98w, with its text at 80% of FontSize.
		views.get("btnrefreshinfo").vw.setTop((int)((0.01 * height)));
		views.get("btnrefreshinfo").vw.setWidth((int)((0.20 * width)));
		views.get("btnrefreshinfo").vw.setHeight((int)((0.08d * height)));
		views.get("btnrefreshinfo").vw.setLeft((int)((0.78d * width)));
		((DesignerTextSizeMethod)views.get("btnrefreshinfo").vw).setTextSize((float)(0.8d * Double.parseDouble(FontSize)));


		((DesignerTextSizeMethod)views.get("rbtclosestsota1").vw).setTextSize((float)Double.parseDouble(FontSize));
		((DesignerTextSizeMethod)views.get("rbtclosestsota2").vw).setTextSize((float)Double.parseDouble(FontSize));
		((DesignerTextSizeMethod)views.get("rbtclosestsota3").vw).setTextSize((float)Double.parseDouble(FontSize));
		((DesignerTextSizeMethod)views.get("rbtclosestsota4").vw).setTextSize((float)Double.parseDouble(FontSize));
		((DesignerTextSizeMethod)views.get("rbtclosestsota5").vw).setTextSize((float)Double.parseDouble(FontSize));


		((DesignerTextSizeMethod)views.get("rbtclosestwwff1").vw).setTextSize((float)Double.parseDouble(FontSize));
		((DesignerTextSizeMethod)views.get("rbtclosestwwff2").vw).setTextSize((float)Double.parseDouble(FontSize));
		((DesignerTextSizeMethod)views.get("rbtclosestwwff3").vw).setTextSize((float)Double.parseDouble(FontSize));
		((DesignerTextSizeMethod)views.get("rbtclosestwwff4").vw).setTextSize((float)Double.parseDouble(FontSize));
		((DesignerTextSizeMethod)views.get("rbtclosestwwff5").vw).setTextSize((float)Double.parseDouble(FontSize));

		((DesignerTextSizeMethod)views.get("rbtcurrentvkshire").vw).setTextSize((float)Double.parseDouble(FontSize));
		((DesignerTextSizeMethod)views.get("rbtcurrentwwff").vw).setTextSize((float)Double.parseDouble(FontSize));

//sota
		views.get("lblsotaborder").vw.setTop((int)((0.14 * height)));
		// The border spans 0.01w to 0.99w and 0.14h to 0.33h. Its scroll view below is inset by
		// 0.01w on each side and runs from 0.175h to 0.315h, so it fits inside the border.
		views.get("lblsotaborder").vw.setWidth((int)((0.98 * width)));
		views.get("lblsotaborder").vw.setHeight((int)((0.19 * height)));
		views.get("lblsotaborder").vw.setLeft((int)((0.01 * width)));
		((DesignerTextSizeMethod)views.get("lblsotaborder").vw).setTextSize((float)Double.parseDouble(FontSize));

		views.get("sclviewclosestsota").vw.setTop((int)((0.175 * height)));
		views.get("sclviewclosestsota").vw.setWidth((int)((0.96 * width)));
		views.get("sclviewclosestsota").vw.setHeight((int)((0.14 * height)));
		views.get("sclviewclosestsota").vw.setLeft((int)((0.02 * width)));

//wwff
		views.get("lblwwffborder").vw.setTop((int)((views.get("lblsotaborder").vw.getTop() + 0.2 * height)));
		// Each border's top is the previous border's top read back plus a fixed step. If the SOTA
		// border moves, every section below it moves too. At height 1000 the border tops are 140,
		// 340, 540, 640, and the disclaimer sits at 770.
		views.get("lblwwffborder").vw.setWidth((int)((0.98 * width)));
		views.get("lblwwffborder").vw.setHeight((int)((0.19 * height)));
		views.get("lblwwffborder").vw.setLeft((int)((0.01 * width)));
		((DesignerTextSizeMethod)views.get("lblwwffborder").vw).setTextSize((float)Double.parseDouble(FontSize));

		// The scroll views form their own chain, each starting from the previous scroll view's
		// top: 175, 375, 575, 675 at height 1000. This keeps each one at the same offset inside
		// its border.
		views.get("sclviewclosestwwff").vw.setTop((int)((views.get("sclviewclosestsota").vw.getTop() + 0.2 * height)));
		views.get("sclviewclosestwwff").vw.setWidth((int)((0.96 * width)));
		views.get("sclviewclosestwwff").vw.setHeight((int)((0.14 * height)));
		views.get("sclviewclosestwwff").vw.setLeft((int)((0.02 * width)));

		views.get("lblcurrentvkffborder").vw.setTop((int)((views.get("lblwwffborder").vw.getTop() + 0.2 * height)));
		views.get("lblcurrentvkffborder").vw.setWidth((int)((0.98 * width)));
		views.get("lblcurrentvkffborder").vw.setHeight((int)((0.09 * height)));
		views.get("lblcurrentvkffborder").vw.setLeft((int)((0.01 * width)));
		((DesignerTextSizeMethod)views.get("lblcurrentvkffborder").vw).setTextSize((float)Double.parseDouble(FontSize));

		// Reads the top of sclviewclosestwwff, so this statement must come after that view's
		// setTop. Otherwise it would build on the top left by scaleAll.
		views.get("sclviewcurrentvkff").vw.setTop((int)((views.get("sclviewclosestwwff").vw.getTop() + 0.2 * height)));
		views.get("sclviewcurrentvkff").vw.setWidth((int)((0.96 * width)));
		views.get("sclviewcurrentvkff").vw.setHeight((int)((0.05 * height)));
		views.get("sclviewcurrentvkff").vw.setLeft((int)((0.02 * width)));

		// The step here is 0.1h rather than 0.2h because the current-reference border above is
		// only 0.09h tall.
		views.get("lblvkshireborder").vw.setTop((int)((views.get("lblcurrentvkffborder").vw.getTop() + 0.1 * height)));
		views.get("lblvkshireborder").vw.setWidth((int)((0.98 * width)));
		views.get("lblvkshireborder").vw.setHeight((int)((0.09 * height)));
		views.get("lblvkshireborder").vw.setLeft((int)((0.01 * width)));
		((DesignerTextSizeMethod)views.get("lblvkshireborder").vw).setTextSize((float)Double.parseDouble(FontSize));

		views.get("sclviewcurrentvkshire").vw.setTop((int)((views.get("sclviewcurrentvkff").vw.getTop() + 0.1 * height)));
		views.get("sclviewcurrentvkshire").vw.setWidth((int)((0.96 * width)));
		views.get("sclviewcurrentvkshire").vw.setHeight((int)((0.05 * height)));
		views.get("sclviewcurrentvkshire").vw.setLeft((int)((0.02 * width)));

//disclaimers
		

		views.get("lbllocation_disclaimer").vw.setTop((int)((views.get("lblvkshireborder").vw.getTop() + 0.13 * height)));
		// Starts 0.13h below the shire border's top, which leaves about 0.04h below that 0.09h
		// border.
		views.get("lbllocation_disclaimer").vw.setWidth((int)((0.98 * width)));
		views.get("lbllocation_disclaimer").vw.setHeight((int)((0.09 * height)));
		views.get("lbllocation_disclaimer").vw.setLeft((int)((0.01 * width)));

		// The second pass keeps the top, since it adds 0.0, but its width, height and left replace
		// the first pass. The final box is 0.96w wide at 0.02w and disclaimerHeight (0.1h) tall.
		views.get("lbllocation_disclaimer").vw.setTop((int)((views.get("lbllocation_disclaimer").vw.getTop() + 0.0)));
		views.get("lbllocation_disclaimer").vw.setWidth((int)((0.96 * width)));
		views.get("lbllocation_disclaimer").vw.setHeight((int)Double.parseDouble(disclaimerHeight));
		views.get("lbllocation_disclaimer").vw.setLeft((int)((0.02 * width)));
		((DesignerTextSizeMethod)views.get("lbllocation_disclaimer").vw).setTextSize((float)Double.parseDouble(disclaimerFontSize));


		((DesignerTextSizeMethod)views.get("lbl_pnp_blocked").vw).setTextSize((float)Double.parseDouble(FontSize));

	}
}
