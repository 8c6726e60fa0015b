/*
 * Draws strings with bitmap fonts cut into fixed-size sprite frames, in a large and a small
 * variant. The constructor loads both strip images and scales the large one on screens narrower
 * than 240 pixels. It derives the large cell width from the image width divided by the number of
 * characters. paint calls setXY to find the starting X from the anchor, then maps each character
 * to a frame through its position in the matching character line and draws the frames one cell
 * apart.
 */
package com.selneVia;

import com.game.PizzaCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter
{
 /**
  * These are this class's own anchor codes, used by setXY in place of the Graphics anchor bits.
  */
 public static final int TOP = 1, BOTTOM = 2,LEFT = 3, RIGHT = 4,HCENTER = 5, VCENTER = 6;
 /**
  * These fields are static, so each new instance overwrites the values shared by all instances.
  */
 public static int CELLH=8,CELLW=6;
 public Sprite sprite,spriteSmall;
 public static Image Text_Image,Text_ImageSmall;
 private String CharLineSmall="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789";
 private String CharLine="ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ";
 int X,Y;int CELLWS,CELLHS;

public TextWriter(PizzaCanvas canvas)
{
 try{
	Text_Image=Image.createImage("/res/font.png");
	Text_ImageSmall=Image.createImage("/res/text.png");
  }catch(Exception e){}
     // For a 176-pixel-wide screen each cell becomes 176*5/100 = 8 pixels, so the 37-character
     // strip is scaled to 296 pixels wide.
     if((canvas.WW<240))Text_Image=CommonFunctions.scale(Text_Image,(canvas.WW*5/100)*CharLine.length() ,canvas.HH*6/100);
  
        // In that example CELLW is 296/37 = 8.
        CELLW=(Text_Image.getWidth()/CharLine.length()); 
	 CELLH=Text_Image.getHeight();
	 // Small cells are fixed at 6x8 and are not measured from the image.
	 CELLWS = 6;
	 CELLHS=8;
	 sprite = new Sprite(Text_Image,CELLW ,CELLH);
	 spriteSmall = new Sprite(Text_ImageSmall,CELLWS, CELLHS);
 }
 public void paint(Graphics g, String Text,int Xco,int Yco,int XANCOR,int YANCOR,boolean small)//to draw a String
 {
  int INDEX;
  setXY(Text.length(),Xco,Yco,XANCOR,YANCOR, small);
  Y=Yco;

  for(int i=0;i<Text.length();i++)
  {
      if(small){
   // The frame number is the character's position in CharLineSmall, so 'A' is frame 0 and 'a' is
   // frame 26.
   INDEX=CharLineSmall.indexOf(Text.charAt(i))  ;
   spriteSmall.setRefPixelPosition(X + (i*CELLWS), Y);
   spriteSmall.setFrame(INDEX);
   spriteSmall.paint(g);
      }else{
          // CharLine holds only uppercase letters, digits and space, so '0' maps to frame 26 and
          // space maps to frame 36.
          INDEX=CharLine.indexOf(Text.charAt(i))  ;
   sprite.setRefPixelPosition(X + (i*CELLW), Y);
   sprite.setFrame(INDEX);
   sprite.paint(g);
      }
  }
 }

 /**
  * The loop stops before the last index, so a character that is not found returns 36, which is the
  * space frame. Space itself also resolves to 36.
  */
 int searchchar(char ch)
 {
  int i=0;
  
   for(i=0;i<(CharLine.length()-1);i++)
   if(CharLine.charAt(i)==ch) break;
   
  return i;
 }

 /**
  * For HCENTER with 5 characters of width 8, X = Xco - 20. An unrecognised anchor leaves X or Y as
  * they were from the previous call.
  */
 void setXY(int len,int Xco,int Yco,int XANCOR,int YANCOR,boolean small)
 {
     if(!small){
  if(YANCOR==TOP)
  Y=Yco;
  else if(YANCOR==BOTTOM)
  Y=Yco+CELLH;
  else if(YANCOR==VCENTER)
  Y=Yco+(CELLH/2);

  if(XANCOR==LEFT)
  X=Xco;
  else if(XANCOR==RIGHT)
  X=Xco-(len*CELLW);
  else if(XANCOR==HCENTER)
  X=Xco-((len*CELLW)/2);
     }else{
  if(YANCOR==TOP)
  Y=Yco;
  else if(YANCOR==BOTTOM)
  Y=Yco+CELLHS;
  else if(YANCOR==VCENTER)
  Y=Yco+(CELLHS/2);

  if(XANCOR==LEFT)
  X=Xco;
  else if(XANCOR==RIGHT)
  X=Xco-(len*CELLWS);
  else if(XANCOR==HCENTER)
  X=Xco-((len*CELLWS)/2);
     }
 }
}
