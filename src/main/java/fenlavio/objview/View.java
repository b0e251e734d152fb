/*
 * Lists an object's own declared fields as name and value rows in a two-column table, read by
 * reflection each time setDataSource hands it a new object.
 */
package fenlavio.objview;

import java.lang.reflect.Field;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * A simple view.
 */

public class View extends JPanel{
  protected Object object;
  

  public View() {
    setName("Default View");
  }

  public void setDataSource(Object dataSource) {
    this.object = dataSource; 
    createView();
  }

  public Object getDataSource() {
    return object;
  }

  //Run the layout code.
  public void createView() {
	  
    BoxLayout layout = new BoxLayout( this, BoxLayout.Y_AXIS );
    this.setLayout( layout );
    
    Class clazz = object.getClass();
    Field[] f = clazz.getDeclaredFields();
    JTable table = new JTable( f.length, 2 );
    this.add( table );

    // Row i holds field i; if a value can't be read, its cell stays empty and the loop goes on to
    // the next field.
    for ( int i = 0; i < f.length; i++ ) {
      try {
        table.setValueAt( f[i].getName(), i, 0 );
        table.setValueAt( f[i].get( object ), i, 1 );
      }
      catch ( Exception e ) {}
    }
  }
}
