/*
 * Lays out a screen with a title, two action buttons, three labels with play buttons and three
 * groups of option views. After scaleAll adjusts the views in the map, a pixel ratio derived from
 * width, height and scale sets a base FontSize. Each listed view then gets an explicit position,
 * size or text size as a fraction of the screen or of that font size. Properties not set here keep
 * the values scaleAll gave them.
 */
package com.galmetra.VKportalog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_spot_sounds {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling runs once, at rate 1.0, which replaces the 0.3 set first. The sizes set explicitly below
// replace the result for those properties.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1.0);
LayoutBuilder.scaleAll(views);
        
            
            double ScaleFactor = (0.2);  //  20%
            double PixelRatio;
            // With width 720, height 1280 and scale 2: (720 + 1280) / (640 + 960) = 1.25, then
            // 0.25 after subtracting 1, giving FontSize 11 + 12 * 0.25 = 14 and PixelRatioXPercent
            // 1.05. A screen whose width plus height equals 800 times scale yields 0 and the base
            // size 11.
            PixelRatio = ((1.0 * width) + (1.0 * height)) / (320.0 * scale + 480.0 * scale);
            PixelRatio -= 1;
            String s_PixelRatio = BA.NumberToString(PixelRatio);
            double PixelRatioXPercent = (Double.parseDouble("1.0") + (ScaleFactor * Double.parseDouble(s_PixelRatio)));
            String iPixelRatioXPercent = BA.NumberToString(PixelRatioXPercent);
            
            double FontSizeStart = (11); //  base font size
            double FontSizeScale = (12);  // font is increased by this much for each unit of PixelRatio
            double FontSize =  FontSizeStart + (FontSizeScale * Double.parseDouble(s_PixelRatio));
            String iRawFontSize = BA.NumberToString(FontSize);
            
			// ============== LISTVIEW ROW SETUP ===================
            
            double ListRowScaleFactor = (0.2);  //  20%
            double ListRowPixelRatio;
            // This block repeats the PixelRatio computation above, so ListRowPixelRatio equals
            // PixelRatio, 0.25 in the 720 by 1280, scale 2 case.
            ListRowPixelRatio = ((1.0 * width) + (1.0 * height)) / (320.0 * scale + 480.0 * scale);
            ListRowPixelRatio -= 1;
            String s_ListRowPixelRatio = BA.NumberToString(ListRowPixelRatio);
            double ListRowPixelRatioXPercent = (Double.parseDouble("1.0") + (ListRowScaleFactor * Double.parseDouble(s_ListRowPixelRatio)));
            String iListRowPixelRatioXPercent = BA.NumberToString(ListRowPixelRatioXPercent);
            
            double ListRowHeightRatio = (0.07);  // row height is 7% of the screen height
            // Kept as an unrounded double: 1280 * 0.07 gives 89.6, whereas views sized with (int)
            // casts in this method get 89.
            double ListRowHeight = (height * ListRowHeightRatio );
            String sListRowHeight = BA.NumberToString(ListRowHeight);
            
			
        
//scale title label		
views.get("lblsoundoptions").vw.setWidth((int)(width * (1.0)));			
views.get("lblsoundoptions").vw.setHeight((int)(height * (0.07)));			
views.get("lblsoundoptions").vw.setWidth((int)(width * (1.0)));			
views.get("lblsoundoptions").vw.setTop((int)(height * (0.0)));			
// height * 0.0 is 0, so the label starts at the left edge.
views.get("lblsoundoptions").vw.setLeft((int)(height * (0.0)));			
(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("lblsoundoptions").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize) * (1.5)));					
        
			//====================== BUTTONS =======================
        
views.get("btnsoundoptionscancel").vw.setTop((int)(height * (0.89)));			
// The button band runs from 89% to 97% of the height. The height is the difference of the two
// unrounded products, truncated only afterwards, so with height 1280 the top is (int)1139.2 = 1139
// and the height is (int)102.4 = 102, ending at 1241.
views.get("btnsoundoptionscancel").vw.setHeight((int)(height * (0.97) - height * (0.89)));			
views.get("btnsoundoptionssave").vw.setTop((int)(height * (0.89)));			
views.get("btnsoundoptionssave").vw.setHeight((int)(height * (0.97) - height * (0.89)));			
// Cancel covers 10% to 45% of the width and save covers 55% to 90%, leaving 10% margins and a 10%
// gap between them; with width 720, cancel gets left 72 and width 252, and save gets left 396 and
// width 252.
views.get("btnsoundoptionscancel").vw.setLeft((int)(width * (0.10)));			
views.get("btnsoundoptionscancel").vw.setWidth((int)(width * (0.45) - width * (0.10)));			
views.get("btnsoundoptionssave").vw.setLeft((int)(width * (0.55)));			
// The text sizes set after this line make the cancel and save captions 1.5 times FontSize and the
// three play buttons 0.8 times it, e.g. 21 and 11.2 when FontSize is 14. Each cast requires the
// view to implement DesignerTextSizeMethod.
views.get("btnsoundoptionssave").vw.setWidth((int)(width * (0.90) - width * (0.55)));			


(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("btnsoundoptionscancel").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize) * (1.5)));					
(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("btnsoundoptionssave").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize) * (1.5)));					
        
	
	(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("btnplaysotawatchsound").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize) * (0.8)));					
	(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("btnplaypnpsound").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize) * (0.8)));					
	(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("btnplayspotlinesound").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize) * (0.8)));			
        
		// The three labels and all the option views below take 6% of the height, 76 pixels for
		// height 1280 after truncating 76.8, with the plain FontSize as their text size.
		views.get("lblsotawatchsound").vw.setHeight((int)(height * (0.06)));			
		(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("lblsotawatchsound").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
		views.get("lblpnpsound").vw.setHeight((int)(height * (0.06)));			
		(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("lblpnpsound").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
		views.get("lblspotlinesound").vw.setHeight((int)(height * (0.06)));			
		(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("lblspotlinesound").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
//scale sota sound options 			
			views.get("radbutsotawatchdefault").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutsotawatchdefault").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
			// Only height and text size are set for the options, so their left, top and width stay
			// as scaleAll produced them at rate 1.0. Nothing here moves an option's top to make
			// room for its new height.
			views.get("radbutsotawatchgoat").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutsotawatchgoat").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
        
			views.get("radbutsotawatchkookaburra").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutsotawatchkookaburra").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
					views.get("radbutsotawatchcockatoo").vw.setHeight((int)(height * (0.06)));			
						(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutsotawatchcockatoo").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
					views.get("radbutsotawatchkate").vw.setHeight((int)(height * (0.06)));			
								(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutsotawatchkate").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
						views.get("radbutsotawatchpeter").vw.setHeight((int)(height * (0.06)));			
								(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutsotawatchpeter").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
				views.get("radbutsotawatchmorse").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutsotawatchmorse").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
				//scale PnP sound options 			
		views.get("radbutpnpdefault").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutpnpdefault").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
					// Each option is set by its own line, so changing the 6% height or the text
					// size for a group means editing every line of that group.
					views.get("radbutpnpgoat").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutpnpgoat").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
					views.get("radbutpnpkookaburra").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutpnpkookaburra").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
							views.get("radbutpnpcockatoo").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutpnpcockatoo").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
							views.get("radbutpnpkate").vw.setHeight((int)(height * (0.06)));			
								(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutpnpkate").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
						views.get("radbutpnppeter").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutpnppeter").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
							views.get("radbutpnpmorse").vw.setHeight((int)(height * (0.06)));			
								(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutpnpmorse").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
        
			//scale Spotline sound options 			
					views.get("radbutspotlinedefault").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutspotlinedefault").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
					views.get("radbutspotlinegoat").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutspotlinegoat").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
							views.get("radbutspotlinekookaburra").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutspotlinekookaburra").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
							views.get("radbutspotlinecockatoo").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutspotlinecockatoo").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
									views.get("radbutspotlinekate").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutspotlinekate").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
										views.get("radbutspotlinepeter").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutspotlinepeter").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
										views.get("radbutspotlinemorse").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutspotlinemorse").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
			        
											// This last option has no counterpart in the other two
											// groups, which gives this group eight options against
											// seven in each of the others.
											views.get("radbutspotlinemorse_ff").vw.setHeight((int)(height * (0.06)));			
					(( LayoutBuilder.DesignerTextSizeMethod ) (views.get("radbutspotlinemorse_ff").vw)).setTextSize((float)(Double.parseDouble(iRawFontSize)));					
    
}
}
