/*
 * Lays out a splash screen after uniform scaling. A list fills the top 75% of the screen and a
 * label covers the whole screen. Two buttons, each 30% wide and 10% tall, sit at 80% of height,
 * one at 10% and one at 60% of width.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_radio_logger_splash{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

	// Each coordinate is a fraction of width or height truncated to int. For example, height 800
	// puts the list bottom at 600 and the buttons from 640 to 720, with 80 pixels left below them.
	views.get("listviewsplash").vw.setTop((int) (0*height));
	views.get("listviewsplash").vw.setLeft((int) (0*width));
	views.get("listviewsplash").vw.setWidth((int) (1* width));
	views.get("listviewsplash").vw.setHeight((int) (.75*height));
	views.get("lblsettingssplash").vw.setTop((int) (0*height));
	views.get("lblsettingssplash").vw.setLeft((int) (0*width));
	views.get("lblsettingssplash").vw.setWidth((int) (1*width));
	views.get("lblsettingssplash").vw.setHeight((int) (1*height));
	views.get("btnsettingsok").vw.setTop((int) (.8*height));
	views.get("btnsettingsok").vw.setLeft((int) (.1*width));
	views.get("btnsettingsok").vw.setWidth((int) (.3*width));
	views.get("btnsettingsok").vw.setHeight((int) (.1*height));
	views.get("btnchangesettings").vw.setTop((int) (.8*height));
	views.get("btnchangesettings").vw.setLeft((int) (.6*width));
	views.get("btnchangesettings").vw.setWidth((int) (.3*width));
	views.get("btnchangesettings").vw.setHeight((int) (.1*height));

}
}
