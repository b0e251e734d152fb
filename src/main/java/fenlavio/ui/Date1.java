/*
 * Label clock: the constructor starts a thread that rewrites the label with the current short date
 * and medium time about ten times a second, without end.
 */
package fenlavio.ui;

import java.text.DateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class Date1 implements Runnable
{
    Thread runner =new Thread(this);

    /**
     * Shows this placeholder until the first update.
     */
    JLabel watch = new JLabel ("HALLO",SwingConstants.RIGHT);

  public Date1()
  {
      runner.start();
  }

    public void run()
  {
       while(true)
       {
        Date day = new Date();
        DateFormat formatierer = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
        String time = formatierer.format(day);
        watch.setText(time);
        watch.updateUI();
              // Interruption is ignored, so the loop keeps running.
              try
              { Thread.sleep(100); }
              catch (InterruptedException e)
                {}
        }// WHILE TRUE
  }// Run;

    public JLabel getWatch(){ return watch; }

    public Thread getRunner(){ return runner;}

}
