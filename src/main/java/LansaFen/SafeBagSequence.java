/*
 * A DER SEQUENCE (tag 48) of version, auth safe, MAC data and attributes. All four are always
 * encoded, in that order, into a temporary writer that is tagged and then appended to the stream.
 */
package LansaFen;

class SafeBagSequence extends Asn1Object
{
	CertVersion version = new CertVersion();
	AuthSafeField authSafe = new AuthSafeField();
	MacDataField macData = new MacDataField();
	AttributesField attributes = new AttributesField();

	public SafeBagSequence()
	{
		this.tag = 48;
	}

	@Override
	public void encode(DerWriter stream) throws DataFormatException
	{
		DerWriter t_stream = new DerWriter();
		version.encode(t_stream);
		authSafe.encode(t_stream);
		macData.encode(t_stream);
		attributes.encode(t_stream);
		t_stream.writeTag(tag);
		byte[] rawData = t_stream.toByteArray();
		stream.writeBytes(rawData);
	}

	/**
	 * Decodes the four fields in order. When one fails, its returned position is passed back at
	 * once and the later fields stay undecoded; otherwise finishDecode runs at the final offset.
	 */
	@Override
	protected int decodeFields(byte[] enc, int offset)
	{
		int len;
		len = version.decode(enc, offset);
		if(version.decoded == false) return len;
		offset = len;
		len = authSafe.decode(enc, offset);
		if(authSafe.decoded == false) return len;
		offset = len;
		len = macData.decode(enc, offset);
		if(macData.decoded == false) return len;
		offset = len;
		len = attributes.decode(enc, offset);
		if(attributes.decoded == false) return len;
		offset = len;
		len = finishDecode(enc, offset);
		return len;
	}
}
