/*
 * Runs a vertical scrolling delivery game and its menus on one full-screen canvas, with the int
 * field screen picking what is drawn and how input is routed. paint draws the current screen and
 * the ad banner through Advertisements. The pointer and key handlers send input to DrawGUI,
 * LevelSelection or the player flags, depending on the same field. A thread started from the
 * constructor calls update every 90 ms while timer is true; update scrolls the road, moves the
 * player and the home, and checks vehicle and coin hits. When a round ends, update sets skipAction
 * and shows the full-screen ad, and advertisementsCallBack then maps skipAction to the next
 * screen.
 */
package com.game;

import com.selneVia.Configuration;
import com.selneVia.Constants;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class PizzaCanvas extends Canvas implements AdvertisementsListner, CommandListener{
    
    /**
     * Screen ids compared against screen by paint and by the input handlers, so each must be
     * distinct; fullAdScreen (11) is declared below with screen.
     */
    int scoreScreen=9,levelScreen=8,mainScreen=6,aboutScreen=5,helpScreen=4,gameScreen=3,gameOverScreen=2,taskCompleteScreen=1;
      /**
       * Canvas height and width, read once in the constructor after full-screen mode is set; Res
       * reads them to size its images.
       */
      public int HH;
      public int WW;
    
    private Midlet md;
    DrawGUI dg;
    private  int bgX,menuX,menuY;
    private  int bgY1,bgY2;
    Res res;
    Sprite playerSprite;
    private int distanceCounter;
    int score;
    int highScore;
    private OtherVehicles ov[];
    
    private LevelSelection levelSelection;
    
    int coinX,coinY;
    Advertisements advertisements;
    /**
     * fullAdScreen is the interstitial state between the end of a round and the screen that
     * skipAction names.
     */
    int screen=mainScreen,fullAdScreen=11;
     /**
      * Ad slot highlighted by UP and DOWN in keyPressed, stepped within 0 to 2.
      */
     private int selectedAd;
     private Command backCommand;
    /**
     * Set by LEFT_SOFT_KEY during play; while it is true paint draws the pause overlay and
     * handleOtherKey gets the keys.
     */
    boolean ispaused;
    
    
     
   

    /**
     * Order matters here: WW and HH must be set before Res reads them, and Res must load its
     * images before the player Sprite is built from Res.player.
     */
    public PizzaCanvas(Midlet md) {
        setFullScreenMode(true);
          this.md = md;
        WW = this.getWidth();
        HH = this.getHeight();
          System.out.println(""+WW+"   "+this.getHeight());
         
        advertisements = Advertisements.getInstanse(md, WW, HH, this,this, Midlet.isRFWP);
        this.setFullScreenMode(true);
        ov=new OtherVehicles[3];
            dg = new DrawGUI(md,this, WW, HH);
            res = new Res(this);
             // Each frame is a fifteenth of the strip width, so frames 0 to 14 exist; update uses
             // frame 14 on a crash.
             playerSprite = new Sprite(Res.player, Res.player.getWidth()/15, Res.player.getHeight());
             setData();
             // Starts the tick thread, which already runs update while timer is true.
             run();
            levelSelection=new LevelSelection(this,HH, WW);
            setSpeed=100;
             // On this device a BACK command stands in for the drawn back button; commandAction
             // handles it.
             if(Midlet.isNokiaAsha501()){
             backCommand=new Command("BACK", Command.BACK, 1);
            this.addCommand(backCommand);
           this.setCommandListener(this);
             }
    }
      /**
       * Puts the layout back at the start of a round; bgY2 at -HH stacks the second road tile
       * directly above the first so the two cover the scroll. The player starts against the bottom
       * edge, one home width in from the right.
       */
      public void setData()
      {        
       
       menuX=WW/2;
       menuY=Res.shop.getHeight();
       bgY1=0;
       bgY2=-HH;
      
       speed=8;
        bgX=0;
        homeY=HH-Res.home.getHeight()*2;
        playerX=WW-(playerSprite.getWidth()+Res.home.getWidth());
        playerY=HH-playerSprite.getHeight();   
        distanceMarkerY=HH/2+HH/4+HH/6;
       }
    /**
     * The repaint at the end of paint asks for another frame at once, so the canvas redraws
     * continuously.
     */
    protected void paint(Graphics g) {
     advertisements.setAdvertisementsListner(this);
        // The game screen and the full-screen ad paint their own backgrounds.
        if(screen!=gameScreen && screen!=fullAdScreen)
        {
            g.drawImage(Res.bg, 0, 0, 0);    
        }
               
        // The Res.screen panel sits behind the overlay, help, about and score screens, 5 px above
        // the bottom edge.
        if(screen!=mainScreen && screen!=fullAdScreen && screen!=gameScreen && screen!=levelScreen)
        g.drawImage(Res.screen, WW/2-Res.screen.getWidth()/2, HH-(Res.screen.getHeight()+5),0);
        
        //Main Screen
        if (screen == mainScreen) {
            
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            drawMainScreen(g);
        } 
        //Game Screen
        else if (screen == gameScreen) {
            drawGameScreen(g);
            if(ispaused)
             dg.drawOtherMenu(g,Res.itemPaused, menuX, 40, Res.gamePaused);
        }
        //TaskComplete Screen
         else if (screen == taskCompleteScreen) {
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
             dg.drawOtherMenu(g,Res.itemTaskComplete, menuX, 40, Res.levelComplete);
        }
         //gameover Screen
        else if (screen == gameOverScreen) {
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
          dg.drawOtherMenu(g,Res.itemGameOver, menuX, 40, Res.gameGameOver);
        } 
        //Level Screen
        else if (screen == levelScreen) {
          advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            levelSelection.doPaint(g);
        } 
        //Help Screen
         else if (screen == helpScreen) {
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            dg.drawHelpScreen(g);
       }
        //About Screen
          else if (screen == aboutScreen) {
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            dg.drawAboutScreen(g);
        } 
        //High Score Screen
        else if (screen == scoreScreen) {
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
        dg.drawHighScore(g);
        }
        //Full Add Screen
        if (screen == fullAdScreen) {
            advertisements.setAddSelectedColor(-16736780);
             advertisements.setShowFullScreenAdd(true);
              // When no full-screen ad is drawn, the skip callback runs at once, so the pending
              // skipAction still moves on to its screen.
              boolean fullAdShown=advertisements.drawFullScreenAdd(g);
              if(!fullAdShown)
              {
                  advertisementsCallBack(Advertisements.skipAddCode);
              }
        }
        // On Asha 501 the BACK command replaces the drawn back button.
        if(screen!=mainScreen)
        {
			if(!Midlet.isNokiaAsha501())
            dg.drawBack(g);
        }
        repaint();
    }
     

    protected void pointerPressed(int x, int y) {
        if (screen == mainScreen) {
           dg.handleMenuPointer(x,y, menuX-40, menuY);
        }else if (screen == gameScreen) {
          dg.handleGamePointer(x, y);
        } 
      
        else if (screen == levelScreen) {
            levelSelection.pointerPressed(x, y);
         
        }
        // The game screen also gets otherPointer, so the drawn pause button and pause overlay
        // receive taps.
        if(screen == gameScreen || screen == gameOverScreen|| screen == taskCompleteScreen)
            dg.otherPointer(x, y, menuX-40, 40);
         // A tap in a TextBg-sized box at the bottom-left acts as LEFT_SOFT_KEY, and at the
         // bottom-right as RIGHT_SOFT_KEY. The right box is ignored when isNokiaAsha501 is true,
         // where the BACK command does that job.
         if (y > HH - Res.TextBg.getHeight() && y < HH) 
        {
              if (x > 0 && x < Res.TextBg.getWidth()) {
                keyPressed(Constants.LEFT_SOFT_KEY);
            } else if (x > WW - Res.TextBg.getWidth() && x < WW) {
                  
                if(!Midlet.isNokiaAsha501())
                keyPressed(Constants.RIGHT_SOFT_KEY);
            }
        }
        repaint();
        // The ad layer sees every tap after the game has handled it.
        advertisements.pointerPressed(x, y);
    }

    /**
     * Movement lasts only while a finger is down; releasing stops every direction.
     */
    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y); 
         playerDown=false;
        playerLeft=false;
        playerRight=false;
        playerUp=false;
    }

    protected void keyPressed(int keyCode) {
        if (screen == mainScreen) {
            dg.handleMenuKey(keyCode);
        }else if (screen == gameScreen) 
        {
            handlePlayerKey(keyCode);
           // LEFT_SOFT_KEY pauses once; clearing timer stops the tick thread from updating.
           // Resuming goes through handleOtherKey.
           if(keyCode == Constants.LEFT_SOFT_KEY)
               if(!ispaused){
                   timer=false;
                   ispaused=true;
               }
        }
       
        else if (screen == levelScreen) {
          levelSelection.keyPressed(keyCode);
        
        }
        // The LEFT_SOFT_KEY press that just paused also reaches handleOtherKey, which ignores that
        // key.
        if(screen == gameScreen&& ispaused || screen == gameOverScreen|| screen == taskCompleteScreen)
            handleOtherKey(keyCode);
        
         // This runs after the screen handlers, so RIGHT_SOFT_KEY from any screen resets the round
         // and returns to the main menu.
         if (keyCode == Constants.RIGHT_SOFT_KEY) {
             reset();
            screen = mainScreen;
        }
        // UP_KEY and DOWN_KEY also step selectedAd between 0 and 2, moving the ad selection. On the
        // game screen the same press also drives the player.
        if(screen != mainScreen)
        {
            if(keyCode == Constants.UP_KEY)
            {
                if(selectedAd == 1)            {
                    selectedAd = 0;
                    advertisements.selectAdds(true, false);
                 } else if(selectedAd == 2){
                    advertisements.selectAdds(false, false);
                    selectedAd = 1;
                }
            }else if(keyCode == Constants.DOWN_KEY)
            {
                 if(selectedAd == 0){
                    selectedAd = 1;
                    advertisements.selectAdds(false, false);
                 }  else if(selectedAd == 1){
                     advertisements.selectAdds(false, true);
                     selectedAd = 2;
                }
            } 
        }
        this.repaint();
        advertisements.keyPressed(keyCode);
    }
    /**
     * Starts at 3, the first selectable overlay entry.
     */
    int otherSelectedIndex=3;
    /**
     * Y of the shop or home image; update moves it down during the intro climb and the arrival.
     */
    int homeY;
    /**
     * Handles keys for the pause, game-over and task-complete overlays. UP_KEY and DOWN_KEY keep
     * the index within 3..4, and OK_KEY acts on it.
     */
    void handleOtherKey(int keyCode)
    {
         if (keyCode == Constants.UP_KEY) {
            if (otherSelectedIndex > 3) 
            {
                otherSelectedIndex--;
            }
        } else if (keyCode == Constants.DOWN_KEY) {
            if (otherSelectedIndex < 4) 
            {
                otherSelectedIndex++;
            }
        } 
        else if(keyCode == Constants.OK_KEY)
        {
            // Entry 3 resumes when paused, retries after game over, or moves on after a completed
            // level.
            if(otherSelectedIndex==3)
            {
                if(screen == gameScreen&& ispaused)
                {
                    ispaused=false;
                    timer=true;
                }
                else if(screen == gameOverScreen)
                {
                    reset();
                    screen= gameScreen;
                }
                else if(screen == taskCompleteScreen)
                {
                    // reset runs before the level is raised, so it reloads the data of the level
                    // just finished; LevelSelection then shows the next one.
                    reset();
                    levelSelection.level++;
                    screen=levelScreen;
                }
            }
            else if(otherSelectedIndex==4)
            {
                reset();
                screen= mainScreen;
            }
        }
        
    }

    /**
     * Like pointerReleased, releasing any key stops all movement.
     */
    protected void keyReleased(int keyCode) {
        playerDown=false;
        playerLeft=false;
        playerRight=false;
        playerUp=false;
    }

    private void drawMainScreen(Graphics g) {   
              // Title is centred horizontally, 10 px above the bottom edge.
              g.drawImage(Res.title, WW/2-Res.title.getWidth()/2, HH-(Res.title.getHeight()+10), 0);
              dg.drawSimpleMenu(g, Res.menu, menuX, menuY);
    }
     public void setScreen(int s) {
        screen = s;
    }

    /**
     * Draws the road twice for a seamless scroll, then the shop or home, player, distance bar,
     * vehicles, flyover, score and coin in that order, so later items cover earlier ones.
     */
    private void drawGameScreen(Graphics g) {
       
        g.drawImage(Res.gameBg, bgX, bgY1, 0);
  
        g.drawImage(Res.gameBg, bgX, bgY2, 0);
         advertisements.drawAdds(g, 0, 0);
         advertisements.setShowFullScreenAdd(false);
         // The shop is shown at the start of the run and the home once endDelivery is set; both
         // use the home width for x.
         if(endDelivery)
            g.drawImage(Res.home, WW-Res.home.getWidth(), homeY, 0);
         else
            g.drawImage(Res.shop, WW-Res.home.getWidth(), homeY, 0);
         
          // A tile that has scrolled past the bottom jumps up two tile heights; with a 320 px tile
          // and HH=320, bgY1 at 320 goes to -320, just above the other tile at 0.
          if(bgY1>=HH)
        {
            bgY1-= Res.gameBg.getHeight()*2;
        }
        if(bgY2>=HH)
        {
            bgY2-= Res.gameBg.getHeight()*2;
        }
       drawPlayer(g);
       drawDistance(g);
       drawOtherVehicles(g);
       drawFlyOver(g);
       dg.drawScore(g,score);
     
       // The back and pause buttons are hidden while the pause overlay is up.
       if(!ispaused)
       {
           if(!Midlet.isNokiaAsha501())
          dg.drawBack(g);
           dg.drawPause(g);
       }
          
       dg.drawCoin(g);
        repaint();
    }
    /**
     * update runs only while this is true; pausing clears it.
     */
    boolean timer=true;
      int setSpeed;
      /**
       * True during the drive phase, when the road scrolls and vehicles move.
       */
      boolean bgUpdate;
      /**
       * Pixels per tick; setData sets 8.
       */
      int speed;
      int deliveryNumber;
      int playerX,playerY,playerIndex;
      private boolean playerUp,playerDown,playerLeft,playerRight;
      /**
       * Idle animation tick counter used by updatePlayer.
       */
      int counter;
      boolean playerCollision;
    /**
     * The loop never exits; it sleeps 90 ms and runs update and repaint each time timer is true,
     * so a paused game keeps looping without updating.
     */
    public void run() {
     
        Thread t=new Thread(new Runnable() {

            public void run() {
               while(true){
                   try{
                        Thread.sleep(90);
                   }catch(Exception e){}
                   if(timer){
                        update();
                        repaint();
                }
             }
            }
        });
        t.start();
    }
     int currentScore;
     int totalDeliveryNumber;
    /**
     * A round goes through three phases: startDelivery (the intro climb from the shop), bgUpdate
     * (the drive) and endDelivery (the arrival at the home).
     */
    private void update()
    {
        if(bgUpdate)
        {
            bgY1+=speed;
            bgY2+=speed;
        }
        // The intro lifts the player speed/2 (4 px) per tick while the home and road slide down
        // the same amount; once the player reaches HH/2, scrolling, vehicles and coins begin.
        if(startDelivery)
        {
            if(playerY<=HH/2)
            {
                startDelivery=false;
                bgUpdate=true;
                generateOtherVehicle();
                dg.generateCoin();
            }
            else
            {
                playerY-=speed/2;
                homeY+=speed/2;
                bgY1+=speed/2;
                bgY2+=speed/2;
            }
        }
        updatePlayer();
        // While the road scrolls, distanceMarkerY drops 1 px every second tick. Once it falls below
        // HH/4 the drive ends and the home is placed one home width above the top. With HH=320 on
        // level 1 it starts at 80+53=133, so it needs 54 steps, about 108 ticks or 9.7 s at 90 ms
        // a tick.
        if(bgUpdate)
        {
            if(distanceCounter>0)
            {
                distanceMarkerY--;
                if(distanceMarkerY<HH/4){
                    bgUpdate=false;
                    endDelivery=true;
                    homeY=-Res.home.getWidth();
                }
                distanceCounter=0;
            }
            else
            distanceCounter++;
        }
        
        // The player climbs speed/4 and the home drops 2 px per tick until they meet. On the last
        // delivery the high score is saved, and the interstitial then leads to task complete
        // through skipAction 4. Otherwise reset restarts the run on the game screen, keeping the
        // deliveries made and the score.
        if(endDelivery)
        {
             if(playerY<=homeY )
             {
                 deliveryNumber++;
                 if(deliveryNumber==totalDeliveryNumber)
                 {
                    
                      skipAction=4;
                     screen= fullAdScreen;
                     setHighScore(score);
                     currentScore=score;
                     endDelivery=false;
                 }
                 else
                 {
                     int delivered=deliveryNumber,kept=score;
                     reset();
                     score=kept;
                     deliveryNumber=delivered;
                     screen=gameScreen;
                 }
             }
             else
             {
                playerY-=speed/4;
                homeY+=2;
                bgY1+=speed/2;
                bgY2+=speed/2;
             }
        }
         collision();
        // A crash shows frame 14, saves the score into currentScore and the high score, and queues
        // game over behind the interstitial; reset then zeroes score, and currentScore keeps the
        // value.
        if(playerCollision)
        {
             playerIndex=14;
            currentScore=score;
            setHighScore(score);
             skipAction=5;
            screen=fullAdScreen;
            playerCollision=false;
            reset();
        }
        // During the drive the flyover falls speed px per tick from -HH to 2*HH and then wraps;
        // with HH=320 one pass takes 960/8 = 120 ticks.
        if(bgUpdate)
        {
            if(flyOverY<HH*2)
                flyOverY+=speed;
            else
                flyOverY=-HH;
        }
        // Levels above 6 set setSpeed to 70, others to 100.
        if(level>6)
            setSpeed=70;
        else
            setSpeed=100;
    }
     void drawPlayer(Graphics g) {
        // The default reference pixel is the frame's top-left corner, so playerX and playerY are
        // the sprite's top-left.
        playerSprite.setRefPixelPosition(playerX, playerY);
        playerSprite.setFrame(playerIndex);
        playerSprite.paint(g);
        

    }
     boolean startDelivery;
      boolean endDelivery;
    /**
     * Before scrolling starts, UP_KEY begins the intro climb instead of moving up.
     */
    void handlePlayerKey(int keyCode)
    {
        if(keyCode==Constants.UP_KEY)
        {
            if(!bgUpdate)
            {
               startDelivery=true; 
            }
            else
                playerUp=true;
        }
        else if(keyCode==Constants.DOWN_KEY)
        {
            playerDown=true;
        }
        else if(keyCode==Constants.LEFT_KEY)
        {
            playerLeft=true;
        }
        else if(keyCode==Constants.RIGHT_KEY)
        {
            playerRight=true;
        }
    }
    
    /**
     * One direction applies per tick, in the order up, down, left, right, each held inside its
     * bounds; turning left shows frame 7 and right frame 10.
     */
    private void updatePlayer() {
       
        if(playerUp)
        {
            if(playerY>WW/10)
        playerY-=speed;
        }
        else if(playerDown)
        {
            if(playerY<HH-playerSprite.getHeight())
        playerY+=speed;
        }
        else if(playerLeft)
        {
            if(playerX>WW/10){
                playerX-=speed;
                playerIndex=7;
            }
                 
        }
        else if(playerRight)
        {
            
            if(playerX<WW-(Res.home.getWidth()*2+playerSprite.getHeight()/2))
        {
            playerX+=speed;
            playerIndex=10;
        }
        }
        else
        {
            // With no direction held, the idle frames 0 to 3 advance every second tick, and any
            // other frame (turn or crash) falls back to 0.
            if(playerIndex<3)
            {
                if(counter==2)
                {
                    playerIndex++;
                    counter=0;
                }
                counter++;
            }
            else
                playerIndex=0;
        }
      
    }
   int distanceBarLength;
    int distanceMarkerY;
    /**
     * The bar starts at HH/6 and runs distanceBarLength down; the 5 px marker starts at its bottom
     * end and rises as update lowers distanceMarkerY.
     */
    private void drawDistance(Graphics g) {      
        g.setColor(245,123,234);
         g.fillRect(10,HH/6, 5, distanceBarLength);
         g.setColor(245,231,234);
         g.fillRect(10,distanceMarkerY, 5, 5);
    }

    /**
     * Fills each empty slot of the three with a new vehicle, passing the slot index.
     */
    private void generateOtherVehicle() {
         for(int i=0;i<3;i++)
        {
           if(ov[i]==null)
           {
               ov[i]=new OtherVehicles(this,WW, HH,i);
           }
        }
    }
    
    private void drawOtherVehicles(Graphics g) {
         for(int i=0;i<3;i++)
        {
           if(ov[i]!=null)
           {
                ov[i].doPaint(g);
               // A vehicle flagged destroy is freed and its slot refilled at once, so three
               // vehicles stay in play during the drive.
               if(ov[i].destroy)
               {
                   ov[i]=null;
                    generateOtherVehicle();
               }
           }
        }
    }
    private void collision()
    {
         for(int i=0;i<3;i++)
        {
           // Paint clears passed vehicles and coins from their slots, so each is read once here.
           OtherVehicles vehicle=ov[i];
           Coin coin=dg.coin[i];
           if(vehicle!=null)
           {
               if(vehicle!=null && playerSprite!=null)
               {
                  if( vehicle.sprite.collidesWith(playerSprite, true))
                      playerCollision=true;
                  
               }
           }
            if(coin!=null)
           {
               if(coin.sprite.collidesWith(playerSprite, true))
               {
                   // Each coin is worth 20. Sprite.collidesWith reports no collision for a hidden
                   // sprite, so hiding the coin stops it scoring again on later ticks.
                   score+=20;
                   coin.sprite.setVisible(false);
               }
           }
        }
    }
    /**
     * setLevelData runs after setData and overrides its distanceMarkerY. score is zeroed here, so
     * callers that continue a level save and restore it.
     */
    private void reset() {
        setData();
       setLevelData(level);
        endDelivery=false;
        startDelivery=false;
        bgUpdate=false;
        playerCollision=false;
         for(int i=0;i<3;i++)
        {
           ov[i]=null;
        }
        
        for(int i=0;i<3;i++)
        {
            dg.coin[i]=null;
        }
        flyOverY=-100;
        score=0;
    }
    int level;
    /**
     * Sets the bar length and delivery count for the level, and puts the marker at the bar's
     * bottom end. With HH=320 on level 4, the bar is 53+160=213 and the marker starts at 266. A
     * level outside 1 to 10 leaves the previous bar length and delivery count.
     */
    void setLevelData(int level)
    {
        deliveryNumber=0;
        if(level==1){
           distanceBarLength=HH/4;
            totalDeliveryNumber=1;
        }
         else if(level==2){
           distanceBarLength=HH/4;
           totalDeliveryNumber=2;
        }
         else if(level==3){
           distanceBarLength=HH/4;
           totalDeliveryNumber=3;}
       
        else if(level==4){
           distanceBarLength=HH/6+HH/2;
            totalDeliveryNumber=1;
        }
         else if(level==5){
           distanceBarLength=HH/4+HH/2;
           totalDeliveryNumber=2;
        }
         else if(level==6){
           distanceBarLength=HH/4+HH/2;
           totalDeliveryNumber=3;}
        else if(level==7){
           distanceBarLength=HH/4+HH/2+HH/6;
            totalDeliveryNumber=1;
            distanceMarkerY=HH;
        }
         else if(level==8){
           distanceBarLength=HH/4+HH/2+HH/6;
           totalDeliveryNumber=2;
        }
         else if(level==9){
           distanceBarLength=HH/4+HH/2+HH/6;
           totalDeliveryNumber=3;}
        else if(level==10){
            distanceBarLength=HH/4+HH/2+HH/4;
            totalDeliveryNumber=1;
        }
        distanceMarkerY=distanceBarLength+HH/6;
        // A multiple of 10, including 0, is stored as level 1 after its data is applied.
        if(level%10==0)
            level=1;
        this.level=level;
    }
     public void setHighScore(int score) {
        // The value is written only when the new score is higher, stored as a decimal string.
        int previousScore = getHighScore();
        if (score > previousScore) {
            Configuration.Set("Score1", "" + score);
        }
    }
   
    public int getHighScore() {
        int localScore = 0;
        String text = Configuration.Get("Score1");
        if (text != null && text.length() > 0) {
            // A missing or empty value reads as 0; a stored value that is not a number makes
            // parseDouble throw NumberFormatException.
            localScore = (int) Double.parseDouble(text);
        }
        return localScore;
    }
     /**
      * Screen to show after the interstitial: 1 score, 2 help, 3 about, 4 task complete, 5 game
      * over; -1 means none pending.
      */
     int skipAction = -1;
    /**
     * The code argument is not read; the move depends only on skipAction, which is cleared
     * afterwards so a second callback leaves the screen alone.
     */
    public void advertisementsCallBack(int code) {

        if(skipAction == 1)
        {
            screen = scoreScreen;
        }
        //go to help
        else if(skipAction == 2)
        {
            screen = helpScreen;
        }
        //go to about
        else if(skipAction == 3)
        {
            screen = aboutScreen;
        }
        //go to task complete
        else if(skipAction == 4)
        {
            screen = taskCompleteScreen;
        }
        //go to gameOver
        else if(skipAction == 5)
        {
            screen = gameOverScreen;
        }
       
        skipAction = -1;

    }

    public void doRepaint() {

        
        repaint();
    }
    
    /**
     * Starts above the top edge; reset puts it back at -100.
     */
    int flyOverY=-100;
    private void drawFlyOver(Graphics g) {
        
         g.drawImage(Res.flyover, 0, flyOverY, 0);
    }

    /**
     * BACK on the main menu stops the MIDlet; on any other screen it acts like RIGHT_SOFT_KEY.
     */
    public void commandAction(Command c, Displayable d) {
        
         if (c== backCommand)
         {
             if (screen == mainScreen)
             {
                  md.midStop();
             }
             else
             {
                 keyPressed(Constants.RIGHT_SOFT_KEY);
             }
         }
    }
   
}
