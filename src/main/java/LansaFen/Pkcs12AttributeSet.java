/*
 * A DER SET (tag 49) of attributes. Encoding rejects any element that is not an Attribute with
 * error 222 and appends the tagged result to the stream. createAttribute supplies new Attribute
 * elements.
 */
package LansaFen;

class Pkcs12AttributeSet extends DerSequenceBase
{

	public Pkcs12AttributeSet()
	{
		this.tag = 49;
	}

	@Override
	public void encode(DerWriter stream) throws DataFormatException
	{
		DerWriter t_stream = new DerWriter();
		for(int i = 0; i < elements.size(); i++)
		{
			if((elements.get(i) instanceof Attribute) == false)
				throw new DataFormatException(222, "Type validation error in PKCS12AttrSet.");
			((Attribute) elements.get(i)).encode(t_stream);
		}
		t_stream.writeTag(tag);
		byte[] rawData = t_stream.toByteArray();
		stream.writeBytes(rawData);
	}

	@Override
	protected Asn1Object createAttribute()
	{
		return new Attribute();
	}

}
