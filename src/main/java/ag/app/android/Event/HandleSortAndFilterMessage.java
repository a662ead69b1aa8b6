/*
 * Carries a ChoosePropertyFilter in a mutable message object. The filter stays null after the
 * no-argument constructor until setFilter is called.
 */
package ag.app.android.Event;

import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;

public class HandleSortAndFilterMessage
{
	public HandleSortAndFilterMessage()
	{
	}

	public HandleSortAndFilterMessage(ChoosePropertyFilter filter)
	{
		this.filter = filter;
	}

	private ChoosePropertyFilter filter;

	public ChoosePropertyFilter getFilter()
	{
		return filter;
	}

	public void setFilter(ChoosePropertyFilter filter)
	{
		this.filter = filter;
	}
}
