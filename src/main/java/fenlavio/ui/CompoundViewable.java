/*
 * Picks which view to attach for a compound from its type string, matched without regard to case,
 * then passes the object on to the inherited data-source setup.
 */
package fenlavio.ui;

import fenlavio.data.Interface.Compound;
import fenlavio.objview.Viewable;

public class CompoundViewable extends Viewable
 {
    public void setDataSource(Object object)
      {
          // The cast throws for any object that is not a Compound.
          Compound c = (Compound)object;

          String test = c.getCompType();

          // Any other type string falls back to the generic compound view.
          if(test.equalsIgnoreCase("Molecule"))

              views.add(new Molecule());


          else

              if(test.equalsIgnoreCase("AtomicIon"))

                  views.add(new AtomicIon());

              else

                  if(test.equalsIgnoreCase("ComplexCompound"))

                      views.add(new ComplexCompound());

                  else

                      views.add( new CompoundView1());

          super.setDataSource(object);
       }// SetDataSource

 }
