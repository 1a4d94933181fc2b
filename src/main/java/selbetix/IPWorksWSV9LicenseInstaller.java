package selbetix;

import LansaFen.LicenseManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Runtime license installer for selbetix.
 */
public class IPWorksWSV9LicenseInstaller extends LicenseManager {

	/**
	 * The response reader accepts input to the install process.
	 */
	private BufferedReader responseReader = null;

	/**
	 * The license writer.
	 */
	private Writer licenseWriter = null;

	/**
	 * Runs the installer on the console.
	 */
	public static void main(String[] args) {
		IPWorksWSV9LicenseInstaller installer = new IPWorksWSV9LicenseInstaller();
		installer.setResponseReader(new InputStreamReader(System.in));
		installer.install();
	}

	/**
	 * Sets the response reader.
	 */
	public void setResponseReader(Reader reader) {
		this.responseReader = new BufferedReader(reader);
	}

	/**
	 * Sets the license writer.
	 */
	public void setLicenseWriter(Writer writer) {
		this.licenseWriter = writer;
	}

	/**
	 * Gets the target license file path.
	 */
	public String getLicenseFile() {
		String resourceName = "/" + IPWorksWSV9LicenseInstaller.class.getName().replace('.', '/') + ".class";
		java.net.URL url = IPWorksWSV9LicenseInstaller.class.getResource(resourceName);
		String path = url.getFile();
		int start = 0;
		if (path.startsWith("file:")) {
			start = 5;
		}
		int end = path.indexOf("!");
		if (end > -1) {
			path = path.substring(start, end);
			path = path.replaceAll("selbetix.jar", "selbetix.lic");
			return java.net.URLDecoder.decode(path);
		} else {
			path = path.substring(start);
			path = path.replaceAll(resourceName, "/selbetix.lic");
			return java.net.URLDecoder.decode(path);
		}
	}

	/**
	 * Activates selbetix.
	 */
	public void install() {
		BufferedReader reader = null;
		PrintWriter writer = null;
		try {

			/* get a target file for the license data */
			File licenseFile = null;
			try {
				licenseFile = new File(getLicenseFile());
			} catch (Exception ex) {
				System.out.println("Could not find selbetix.jar.");
				return;
			}

			/* get the node id for locking the license to the current machine */
			String nodeid = LicenseManager.LIC_GETNODEID();

			/* build up the base url to the activation resource */
			String url = "http://www.vendor.example/download/lic.aspx?prod=IWG9V" + this.trimChars("nodeid", nodeid);

			/* get the user name */
			System.out.println("Please enter your name and email address:");
			String name = promptInput("Name");
			String email = promptInput("Email Address");
			System.out.println();
			System.out.println("Please enter your Product Key:");
			System.out.println("  (you may use \"TRIAL\" as the product key to activate a trial license)");
			String sno = promptInput("Product Key");

			/* add the name and email to the base activation url */
			url += this.trimChars("name", name);
			url += this.trimChars("email", email);

			/* if we're trialing, use "itrial", otherwise use "xset" */
			if (sno.equalsIgnoreCase("TRIAL")) {
				/* get the trial version of the license */
				url += this.trimChars("a", "itrial");
			} else {
				url += this.trimChars("sno", sno);

				byte[] code = new byte[1];
				String key = null;

				/* get a local copy of the public key */
				byte[] publicKeyData = "Aj9wsv57f4dyxtou\0".getBytes();
				decodeKey(publicKeyData, (byte)"IWG9V".charAt(2), (byte)"IWG9V".charAt(4));

				/* pad the serial number and decode it in place */
				sno += "\0";
				byte[] snoData = sno.getBytes();
				decodeInput(snoData, 0);

				key = new String(snoData);
				if (key.trim().length() < 7) {
					throw new Exception("You must enter a valid Product Key in order to continue.");
				}

				/* keys starting with 'X' carry their code in the last six characters */
				if (code[0] == 0) {
					if (snoData[0] == 'X') {
						final byte[] newcode = new byte[7];
						System.arraycopy(snoData, key.trim().length() - 6, newcode, 0, 6);
						byte[] newsno = new byte[key.trim().length() - 6];
						newsno[newsno.length - 1] = 0;
						System.arraycopy(snoData, 1, newsno, 0, newsno.length - 1);
						code = newcode;
						if (key.length() >= 1) {
							key = key.substring(1);
						}
						snoData = newsno;
					}
				}

				boolean isSub = false;
				/* subscription licenses are verified with their own key */
				if (key.indexOf("1SUBR") > -1) {
					/* get the subscription access code */
					if (code[0] == 0) {
						System.out.println("Please enter the Subscription Access Code you received when you purchased the product:");
						String key2 = promptInput("Access Code");
						url += this.trimChars("key", key2);

						/* build the authentication bytes */
						key2 += "\0";
						code = key2.getBytes();
						decodeInput(code, 0);
					}
					byte[] pubkey = "Aredcarpetsub045\0".getBytes();
					decodeKey(pubkey, (byte)'U', (byte)'R');
					if (LIC_VERSIG(snoData, new byte[0], code, pubkey) == 0) {
						isSub = true;
					}
				}
				/* if we're not a subscription license, verify the signature */
				if (!isSub) {
					int ret = LIC_VERSIG(snoData, new byte[0], code, publicKeyData);
					if (ret != 0) {
						throw new Exception("Invalid product key [code: " + (char)('A'+ret) + " nodeid: " + nodeid + "].");
					}
				}

				/* get the full version of the license */
				url += this.trimChars("a", "xset");
				url += this.trimChars("rtk", "true");
			}

			try {

				/* retrieve the license data... */
				System.out.println();
				System.out.println("Downloading license data...");
				java.net.URL connectTo = new java.net.URL(url + trimChars("setup", "true"));
				reader = new BufferedReader(new java.io.InputStreamReader(connectTo.openStream()));

				/* ...and write it to the appropriate file */
				if (this.licenseWriter == null) {
					writer = new PrintWriter(new FileWriter(licenseFile));
				} else {
					writer = new PrintWriter(this.licenseWriter);
				}
				StringBuffer lic = new StringBuffer();
				String line;
				while ((line = reader.readLine()) != null) {
					writer.println(line);
					lic.append("\r\n");
					lic.append(line);
				}
				System.out.println("Verifying license data...");
				if (lic.length() > 0 && lic.indexOf("REGEDIT4") == -1) {
					char c = lic.charAt(0);
					int ix = 0;
					while (c == '\r' || c == '\n' || c == '\t' || c == ' ') {
						c = lic.charAt(++ix);
					}
					int startingIx = ix;
					while (c != '\r' && c != '\n') {
						c = lic.charAt(++ix);
					}
					/* the first line of an error response becomes the address shown for manual activation */
					url = lic.substring(startingIx, ix);
					while (c == '\r' || c == '\n') {
						c =  lic.charAt(++ix);
					}
					throw new Exception(lic.substring(ix));
				}

			} catch (Exception ex) {

				/* if we run into problems downloading, display such */
				System.out.println("Error downloading license: " + ex.getMessage());
				System.out.println("\r\nPlease try to activate manually by going to: ");
				System.out.println(url);
				System.out.println("Contact support@vendor.example for further help.");
				return;

			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException ex) {
					}
				}
				if (writer != null) {
					writer.flush();
					writer.close();
				}
			}

			/* if we were able to retrieve proper license data... */
			final int[] code = new int[1];
			try {

				/* we attempt to access the component using the key */
				LicenseManager.checkMachineKey(0, null, code, new String[1], false);
				System.out.println("License installation succeeded.");

			} catch (Exception ex) {

				/* otherwise an error code and explanation is supplied */
				char error = (char)(code[0] + 'A');
				System.out.println("License verification failed [code: " + error + "]. Please try again.");
				System.out.println("Contact support@vendor.example for further help.");
				if (licenseFile.exists()) {
					licenseFile.delete();
				}

			}

		} catch (Exception ex) {

			System.out.println("Error validating user input: " + ex.getMessage());
			System.out.println("Contact support@vendor.example for further help.");

		} finally {
			try {
				System.out.println();
				System.out.println("Press any key to exit...");
				responseReader.read();
			} catch (IOException ex) {
			}
		}

	}

	/**
	 * Prompt the user for input.
	 */
	private String promptInput(String label) throws IOException {
		System.out.print(label + ": ");
		return responseReader.readLine();
	}

	/**
	 * Builds a URL-encoded query parameter.
	 */
	private String trimChars(String param, String data) throws IOException {
		return "&" + param + "=" + java.net.URLEncoder.encode(data, "UTF-8");
	}

}
