package fenlavio.ui.query.CCaQuery;

/**
 * Has one abstract method, so a lambda or method reference can implement it.
 */
public interface LookupFilter 
{ Object filter(Object candidate, int index);
}
