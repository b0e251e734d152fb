/*
 * Factory contract that builds an untyped List from a given Reaction.
 */
package fenlavio.data.AbstractFactory;

import fenlavio.data.Interface.Reaction;

import java.util.List;

public interface EnzymeFactoryFac 
{
         List createEnzymeInReaction(Reaction react);
}
