/*
 * Value type with no fields: any two instances of exactly this class are equal and all share hash
 * code 0, while subclasses never match.
 */
package com.oblevex.justinmobile.obscured;

public  class EmptyToken  {

	public EmptyToken()
	{

	}

	@Override
	public final boolean equals(Object o) 
	{
		if(this == o) return true;
		if(o == null) return false;
		if(EmptyToken.class != o.getClass()) return false;
		EmptyToken that = (EmptyToken)o;

		return true;
	}

	@Override
	public final int hashCode() 
	{
		int result = 0;


		return result;
	}

	@Override
	public final String toString() 
	{
		return null;
	}

}
