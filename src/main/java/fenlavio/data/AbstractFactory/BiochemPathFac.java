/*
 * Factory contract whose single method produces a BiochemPathList.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.list.BiochemPathList;

public interface BiochemPathFac 
{
     BiochemPathList createBiochemPath();
}
