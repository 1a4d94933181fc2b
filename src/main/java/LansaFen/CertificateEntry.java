/*
 * A parsed certificate with its attribute strings, which default to empty.
 */
package LansaFen;

class CertificateEntry
{

	String localKeyId = "";
	String friendlyName = "";
	X509Cert certificate = null;
}
