package zenriren;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import main.Game;
import main.GameMidlet;
import main.Screen;

/**
 * This class extends Canvas and implements functions common to all
 * children.
 */
public abstract class ScaledInputCanvas extends Canvas implements Runnable {

	/** Running state of the game loop thread */
	public static boolean running;

	public ScaledInputCanvas()
	{
		// full screen by default
		setFullScreenMode(true);

		// Screen.scale is static, so every new canvas resets it to 1 for all users.
		Screen.scale = 1;
	}

	public static void start(GameMidlet midlet)
	{
		Display.getDisplay(midlet).setCurrent(Game.canvas);
	}

    /** Returns the scaled screen width **/
    public final int getScaledWidth()
    {
    	int width;
    	// Worked example: a width of 241 at scale 2 gives 120 + 1 = 121.
    	return (width=super.getWidth())/Screen.scale + width%Screen.scale;
    }
    
    /** Returns the scaled screen height **/
    public final int getScaledHeight()
    {
    	int height;
    	return (height=super.getHeight())/Screen.scale + height%Screen.scale;
    }
    
    /**
     * Overwritten to hide the system method and call the fake "onDrag" method instead.
     * IMPLEMENT "onDrag" INSTEAD !
     */
    public final void pointerDragged(int x, int y)
    {
    	// Integer division truncates, so at scale 2 a touch at x = 5 reaches onDrag as 2.
    	// Screen.scale must not be zero or this throws.
    	onDrag(x/Screen.scale,y/Screen.scale);
    }
    
    /**
     * Overwritten to hide the system method and call the fake "onPress" method instead.
     * IMPLEMENT "onPress" INSTEAD !
     */
    public final void pointerPressed(int x, int y)
    {
    	onPress(x/Screen.scale,y/Screen.scale);
    }
    
    /**
     * Overwritten to hide the system method and call the fake "onRelease" method instead.
     * IMPLEMENT "onRelease" INSTEAD !
     */
    public final void pointerReleased(int x, int y)
    {
    	onRelease(x/Screen.scale,y/Screen.scale);
    }
    
    protected abstract void onDrag(int x,int y);

	protected abstract void onPress(int x,int y);
	
    protected abstract void onRelease(int x,int y);
    
    protected abstract void update();
    
    public abstract void paint(Graphics g);

	public void run() 
	{
		System.out.println("=== ScaledInputCanvas extends Canvas implements Runnable ===");
		// Any exception ends the game loop; it is logged and not retried.
		try
		 {
		Thread.sleep(100L);
		Engine.init();
		
		 running = true;
		 long start;
         while(running)
         {
         	 start = System.currentTimeMillis();

         	 update();
        	 
         	 repaint();
         	 // serviceRepaints waits for paint to finish, so the measured frame time covers
         	 // painting and the next update never runs during a paint.
         	 serviceRepaints();
        	 
        	 // ------ sleep time ------
        	 // limit FPS
        	 
        	 long diff =  System.currentTimeMillis() - start;

        	 // Only the remainder of FRAME_TIME is slept; a frame that takes longer runs the next
        	 // one at once.
        	 if (diff< Engine.FRAME_TIME) 
        		 Thread.sleep(Engine.FRAME_TIME - diff);
         }
		 }catch(Exception e){Game.log(e, "ScaledInputCanvas.run()");}
	}
}
