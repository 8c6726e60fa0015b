/*
 * Loads the game's images from /res into static fields and rescales them to the canvas size read
 * from PizzaCanvas; it also holds the menu and overlay labels. Since the images are static,
 * PizzaCanvas reads them as Res fields once the constructor has run. The constructor needs the
 * canvas WW and HH to be set already. An exception during loading is swallowed, so images after
 * the failing one keep their earlier values (null on first load) and scaleData still runs.
 */
package com.game;

import com.selneVia.CommonFunctions;

import javax.microedition.lcdui.Image;

public class Res {

    PizzaCanvas pc;
    int WW, HH;
    public static Image shop,flyover,title;
     public static Image screen,scoreimg,help,about,scoreBg;
      public static Image redCoin,greenCoin;
       public static Image left,right;
        public static Image unlocked,locked;
    /**
     * Five vehicle images, loaded from vehicle/0.png to vehicle/4.png.
     */
    public static Image otherVehicle[];
    public static Image gameBg;
    public static Image bg, selection;
    public static Image TextBg;
    public static Image retry;
    public static Image player,home;
    public static Image gamePaused, gameGameOver, levelComplete;
    
    /**
     * In the overlay arrays below, index 2 is blank and indices 3 and 4 are the selectable entries
     * that otherSelectedIndex points at.
     */
    public static String menu[] =
    {
        "START", "MORE APPS", "SCORE", "HELP", "ABOUT", "EXIT"
    };
    public static String itemGameOver[] =
    {
        "HIGH SCORE", "SCORE", "", "RETRY", "BACK"
    };
    public static String itemTaskComplete[] =
    {
        "HIGH SCORE", "SCORE", "", "NEXT", "BACK"
    };
    public static String itemPaused[] =
    {
        "HIGH SCORE", "SCORE", "", "RESUME", "BACK"
    };
   

    Res(PizzaCanvas canvas) {
        this.pc = canvas;
        WW = pc.WW;
        HH = pc.HH;
        // Allocated before loadImgs because the loading loop writes into it.
        otherVehicle=new Image[5];
        loadImgs();
    }

    private void loadImgs() {

        try {
            bg = Image.createImage("/res/menu/main_menu.png");
            selection = Image.createImage("/res/menu/selection.png");
            help = Image.createImage("/res/menu/help.png");
            about = Image.createImage("/res/menu/about.png");
            TextBg = Image.createImage("/res/menu/TextBg.png");
            gameBg = Image.createImage("/res/game/bg.png");
            home = Image.createImage("/res/game/home.png");
            player = Image.createImage("/res/game/player.png");
            gameGameOver = Image.createImage("/res/game/gameOver.png");
            gamePaused = Image.createImage("/res/game/gamePaused.png");
            levelComplete = Image.createImage("/res/game/levelComplete.png");
            for(int i=0;i<5;i++)
            {
                otherVehicle[i]=Image.createImage("/res/game/vehicle/"+i+".png");
            }
            unlocked=Image.createImage("/res/level/unlockLevel.png");
            locked=Image.createImage("/res/level/lockedLevel.png");
            left=Image.createImage("/res/level/left.png");
            right=Image.createImage("/res/level/right.png");
           greenCoin=Image.createImage("/res/game/green.png");
             scoreBg=Image.createImage("/res/game/scoreBg.png");
              scoreimg=Image.createImage("/res/game/scoreImg.png");
                 screen=Image.createImage("/res/game/screen.png");
                 title=Image.createImage("/res/game/title.png");
                 shop=Image.createImage("/res/game/shop.png");
                 flyover=Image.createImage("/res/game/flyover.png");
        } catch (Exception e) {
        }
        scaleData();
    }

    /**
     * The menu and game backgrounds are stretched to the full screen, and the overlay panel is set
     * to 80% by 35%. Screens 240 px or wider keep every other image at its file size.
     */
    private void scaleData() {
         bg = CommonFunctions.scale(bg, WW, HH);
         gameBg = CommonFunctions.scale(gameBg, WW, HH);
         screen = CommonFunctions.scale(screen, WW * 80 / 100,HH*35/100);
         
         // On narrow screens the panel is redone at 20% height; with WW=176 and HH=208 it becomes
         // 140 by 41.
         if (WW < 240) {
         screen = CommonFunctions.scale(screen, WW * 80 / 100,HH*20/100);
        for(int i=0;i<5;i++)
            {
                 otherVehicle[i] =CommonFunctions. scale(otherVehicle[i], WW * 19 / 100,
                    HH * 26 / 100);
            }
           help =CommonFunctions. scale(help, WW * 82 / 100,
                    HH * 26 / 100);
           about = CommonFunctions.scale(about, WW * 82 / 100,
                    HH * 26 / 100);
            scoreimg = CommonFunctions.scale(scoreimg, WW * 82 / 100,
                     HH * 26 / 100);
          title = CommonFunctions. scale(title, WW * 82 / 100,
                     HH * 26 / 100);
           
             home = CommonFunctions.scale(home, WW * 13 / 100,
                     HH * 11 / 100);
           // The strip is fifteen frames each 26% of the screen wide, divided before multiplying
           // so each frame has a whole width; with WW=176 that is 45 px a frame and 675 px in all.
           player = CommonFunctions.scale(player, WW * 26 / 100 * 15,
                    HH * 16 / 100);
          gameGameOver =CommonFunctions. scale(gameGameOver, WW * 82 / 100,
                    HH * 26 / 100);
          gamePaused =CommonFunctions. scale(gamePaused, WW * 82 / 100,
                     HH * 26 / 100);
         levelComplete =CommonFunctions. scale(levelComplete, WW * 82 / 100,
                     HH * 26 / 100);
          unlocked =CommonFunctions. scale(unlocked, WW * 22 / 100,
                     HH * 14 / 100);
          locked = CommonFunctions.scale(locked, WW * 22 / 100,
                     HH * 14 / 100);
        left =CommonFunctions. scale(left, WW * 23 / 100,
                     HH * 9 / 100);
        right =CommonFunctions. scale(right, WW * 23 / 100,
                     HH * 9 / 100);
         flyover =CommonFunctions. scale(flyover, WW ,
                     HH * 20 / 100);
         
        // TextBg sets the size of the bottom-corner tap zones that PizzaCanvas maps to the soft
        // keys.
        TextBg = CommonFunctions.scale(TextBg, WW * 21 / 100,
                    HH * 10 / 100);
        
         scoreBg =CommonFunctions. scale(scoreBg, WW * 30 / 100,
                    HH * 10 / 100);
           }
       
      
      
        
    }
}
