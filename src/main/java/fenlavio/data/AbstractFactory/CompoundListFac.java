/*
 * Creates a CompoundList and lists compound types and the names under one type.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.list.CompoundList;

import java.util.List;

public interface  CompoundListFac 
{
  CompoundList createCompoundType ();
  List getCompoundtype () ;
  List getCompoundName (String type) ;

}
