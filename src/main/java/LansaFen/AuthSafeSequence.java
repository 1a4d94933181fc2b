/*
 * A DER SEQUENCE (tag 48) holding a version, a content field and optional attributes. Encoding
 * writes these into a temporary writer, tags it, then appends it to the caller's stream. Decoding
 * reads the fields in order and stops at the first one not decoded, returning that field's
 * position.
 */
package LansaFen;

class AuthSafeSequence extends Asn1Object
{

	VersionNumber version = new VersionNumber();
	Asn1Content content = new Asn1Content();
	OptionalAttributes attributes = new OptionalAttributes();
	private boolean encrypted = false;

	public AuthSafeSequence()
	{
		this.tag = 48;
	}

	@Override
	public void encode(DerWriter stream) throws DataFormatException
	{
		DerWriter t_stream = new DerWriter();
		version.encode(t_stream);
		content.encode(t_stream);
		if(attributes.isPresent() == true)
			attributes.encode(t_stream);

		t_stream.writeTag(tag);
		byte[] rawData = t_stream.toByteArray();
		stream.writeBytes(rawData);
	}

	@Override
	protected int decodeFields(byte[] enc, int offset)
	{
		int len;
		len = version.decode(enc, offset);
		if(version.decoded == false)
			return len;
		offset = len;
		len = content.decode(enc, offset);
		if(content.decoded == false)
			return len;
		offset = len;
		// Only the first decode probes for attributes. readAttributes marks them present when the
		// next tag is 2 and sets encrypted, so later decodes reuse that result. If no bytes follow
		// the content on that probe, decoding returns there without calling finishDecode.
		if(!encrypted)
		{
			if(offset >= enc.length)
				return offset;
			readAttributes(enc, offset);
		}
		len = attributes.isPresent() ? attributes.decode(enc, offset) : offset;
		len = finishDecode(enc, len);
		return len;
	}

	private void readAttributes(byte[] rawData, int marker)
	{
		attributes.setPresent(readTag(rawData, marker) == 2);
		encrypted = true;
	}

}
