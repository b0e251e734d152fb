/*
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
package fenlavio.data.AbstractFactory;

public interface ProteinPeptideFac 
{
}
