/*
 * Factory contract whose single method produces a CompoundQuery implementation.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.Interface.CompoundQuery;

public interface CompoundQueryFac
{
        CompoundQuery createCompoundQuery();
}
