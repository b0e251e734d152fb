package fenlavio.ui.query.reactionQuery;

/** LookupFilter interface that must be implemented for
	a specific filtering before adding it to the lookuplist.

 */
public interface LookupFilter
{
	public Object filter(Object object, int column);
}
