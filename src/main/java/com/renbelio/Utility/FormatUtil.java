/*
 * Static helpers that turn numbers, times and dates, passed as arbitrary objects, into display
 * strings and back. Most formatters read the input through toString(), parse it as a double and
 * format it with a DecimalFormat pattern in the default locale. Zero usually yields a
 * caller-supplied default, and text that fails to parse is usually returned unchanged rather than
 * thrown. Many overloads only fill in defaults for one full version per family, such as the 9 and
 * 7 digit thresholds of the M/K variants, and decInPrice builds on doubleTryParse, Isnumeric and
 * intTryParse.
 */
package com.renbelio.Utility;

import Module.FN;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtil 
{
	/**
	 * matches() must cover the whole string, and the signed-number group may repeat. So "-12.5"
	 * and also "1.5-2" pass, while "", ".5" and "1." fail; null throws NullPointerException.
	 */
	public static boolean Isnumeric(String pstr)
	{
		return pstr.matches("(([-+])?[0-9]+(\\.[0-9]+)?)+");
	}
	/**
	 * parse(String) ignores trailing text, and the default format is lenient, so a day of 32 rolls
	 * into the next month and still returns true. A failure prints its stack trace and returns
	 * false; null input throws.
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean Isdate(Object pobj)
	{
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            sdf.parse(pobj.toString());
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
	}
	/**
	 * Uses the same lenient prefix parse as Isdate, so a minute of 75 still counts as valid.
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean Istime(Object pobj)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            sdf.parse(pobj.toString());
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
	}
	public static String PriceFormat(Object pobj)
	{
		return PriceFormat(pobj, 2, "0.00");
	}
	/**
	 * pinaccuracy 1 to 5 gives that many decimals and any other value gives none. Example:
	 * 1234.567 with 2 gives "1,234.57". Zero or infinity returns pstr_inf. Input that cannot be
	 * parsed comes back as its own text, because v_str starts as that text and the exception is
	 * swallowed.
	 */
	public static String PriceFormat(Object pobj, int pinaccuracy,  Object pstr_inf)
	{
		String v_str = pobj.toString();
		try 
		{
			// Empty input is swapped for pstr_inf before parsing. With "0.00" it parses to zero
			// and the result is "0.00"; with "-" the parse fails and "" comes back.
			double v_inf = Double.parseDouble((pobj.toString().equalsIgnoreCase("")? pstr_inf.toString(): pobj).toString());
			if (!Double.isInfinite(v_inf) && v_inf != 0)
			{
				if(pinaccuracy==1) {
					DecimalFormat v_dformat = new DecimalFormat("#,##0.0");
					v_str = v_dformat.format(v_inf);
				}
				else if(pinaccuracy==2) {
					DecimalFormat v_dformat = new DecimalFormat("#,##0.00");
					v_str = v_dformat.format(v_inf);
				}
				else if(pinaccuracy==3) {
					DecimalFormat v_dformat = new DecimalFormat("#,##0.000");
					v_str = v_dformat.format(v_inf);
				}
				else if(pinaccuracy==4) {
					DecimalFormat v_dformat = new DecimalFormat("#,##0.0000");
					v_str = v_dformat.format(v_inf);
				}
				else if(pinaccuracy==5) {
					DecimalFormat v_dformat = new DecimalFormat("#,##0.00000");
					v_str = v_dformat.format(v_inf);
				}
				else {
					DecimalFormat v_dformat = new DecimalFormat("#,##0");
					v_str = v_dformat.format(v_inf);
				}
			} 
			else
				v_str = pstr_inf.toString();
		} 
		catch (Exception e) 
		{
		}
		return v_str;
	}
	public static String PriceFormat(Object pobj, int pinaccuracy)
	{
		return PriceFormat(pobj, pinaccuracy,  "0.00");
	}
	/**
	 * Here pstr_inf is a suffix, not the zero text. Zero or infinity gives ""; other values get
	 * the suffix, plus a leading "+" when pflag_addplus is set and the value is positive. Example:
	 * (5, true, "%", 2) gives "+5.00%".
	 */
	public static String PriceFormat(Object pobj, boolean pflag_addplus, String pstr_inf, int pinaccuracy)
	{
		String v_str = PriceFormat(pobj, pinaccuracy, "0.00");
		try 
		{
			double v_inf = Double.parseDouble(pobj.toString());
			if (Double.isInfinite(v_inf)||v_inf==0)
				v_str = "";
			if (v_str.length() > 0)
			{
				v_str = v_str + pstr_inf;
				v_inf = Double.parseDouble(pobj.toString());
				if (pflag_addplus && v_inf > 0)
					v_str = "+" + v_str;
			}
		} 
		catch (Exception e) 
		{
			v_str = pobj.toString();
		}
		return v_str;
	}
	public static String VolumeFormat(Object pobj)
	{
		return VolumeFormat(pobj, true);
	}
	public static String VolumeFormat(Object pobj, boolean pflag_second)
	{
		return VolumeFormat(pobj, pflag_second, "0");
	}
	/**
	 * Zero yields pstr_def. Other values are rounded to whole units and grouped only when
	 * pflag_second is set, so 1234567.4 gives "1,234,567" or "1234567".
	 */
	public static String VolumeFormat(Object pobj, boolean pflag_second, String pstr_def)
	{
		String v_volStr = pstr_def;
		try 
		{
			double v_vol = Double.parseDouble(pobj.toString());
			if(v_vol!=0) {
				DecimalFormat v_dformat = pflag_second? new DecimalFormat("#,##0"): new DecimalFormat("0");
				v_volStr = v_dformat.format(v_vol);
			}
		} 
		catch (Exception e) 
		{
			v_volStr = pobj.toString();
		}
		return v_volStr;
	}
	/**
	 * Counts the characters of the rounded integer, a minus sign included. If there are more than
	 * pinteger, it divides by 1000 and appends K. Example: 1234567 with pinteger 6 has 7
	 * characters, so it becomes "1,235K".
	 */
	public static String VolumeKFormat(Object pobj, boolean pflag_second, int pinteger)
	{
		String v_volStr;
		try 
		{
			Boolean v_flag_k = false;
			double v_vol = Double.parseDouble(pobj.toString());
			if(v_vol==0) v_volStr="0";
			else {
				DecimalFormat v_dformat = new DecimalFormat("###0");
				String v_s = v_dformat.format(v_vol);
				if(v_s.length()>pinteger) {
					v_vol = v_vol/1000;
					v_flag_k = true;
				}
				if(pflag_second) {
					v_dformat = new DecimalFormat("#,##0");
					v_volStr = v_dformat.format(v_vol);
				}
				else {
					v_dformat = new DecimalFormat("###0");
					v_volStr = v_dformat.format(v_vol);
				}
				if(v_flag_k) v_volStr += "K";
			}
		} 
		catch (Exception e) 
		{
			v_volStr = pobj.toString();
		}
		return v_volStr;
	}
	/**
	 * The thresholds measure the raw input text, not the number. More than 9 characters divides by
	 * a million and adds M; more than 7 divides by a thousand and adds K. Signs and points count,
	 * so "12345.678" becomes "12K".
	 */
	public static String VolumeMFormat(Object pobj, boolean pflag_second)
	{
		String v_volStr;
		DecimalFormat v_dformat;
		try 
		{
			double v_vol = Double.parseDouble(pobj.toString());
			if(v_vol==0) v_volStr="0";
			else {
				Boolean v_flag_m = false, v_flag_k = false;
				if (pobj.toString().length()>9) { v_vol = v_vol/1000000; v_flag_m = true;}
				else if (pobj.toString().length()>7) { v_vol = v_vol/1000; v_flag_k = true; }
				if(pflag_second) {
					v_dformat = new DecimalFormat("#,##0");
					v_volStr = v_dformat.format(v_vol);
				}
				else {
					v_dformat = new DecimalFormat("###0");
					v_volStr = v_dformat.format(v_vol);
				}
				
				if(v_flag_m) v_volStr += "M";
				else if (v_flag_k) v_volStr += "K";
			}
		} 
		catch (Exception e) 
		{
			v_volStr = pobj.toString();
		}
		return v_volStr;
	}
	/**
	 * Uses the VolumeKFormat digit test, but divides by a million and adds M. Example: 123456789
	 * with pinteger 8 gives "123M".
	 */
	public static String VolumeMFormat(Object pobj, boolean pflag_second, int pinteger)
	{
		String v_volStr;
		try 
		{
			Boolean v_flag_m = false;
			double v_vol = Double.parseDouble(pobj.toString());
			if(v_vol==0) v_volStr="0";
			else {
				DecimalFormat v_dformat = new DecimalFormat("###0");
				String v_s = v_dformat.format(v_vol);
				if(v_s.length()>pinteger) {
					v_vol = v_vol/1000000;
					v_flag_m = true;
				}
				if(pflag_second) {
					v_dformat = new DecimalFormat("#,##0");
					v_volStr = v_dformat.format(v_vol);
				}
				else {
					v_dformat = new DecimalFormat("###0");
					v_volStr = v_dformat.format(v_vol);
				}
				if(v_flag_m) v_volStr += "M";
			}
		} 
		catch (Exception e) 
		{
			v_volStr = pobj.toString();
		}
		return v_volStr;
	}
	public static String VolumeMKFormat(Object pobj, String pstr_def)
	{
		return VolumeMKFormat(pobj,true,9,7,pstr_def);
	}
	public static String VolumeMKFormat(Object pobj,int interM, int interK, String pstr_def)
	{
		return VolumeMKFormat(pobj,true, interM, interK, pstr_def);
	}
	public static String VolumeMKFormat(Object pobj)
	{
		return VolumeMKFormat(pobj,true,9,7,"0");
	}
	/**
	 * Values at or above 10^(interM-1) show whole millions with M, values at or above
	 * 10^(interK-1) show whole thousands with K, and the rest show whole units. With 9 and 7,
	 * 2,500,000 gives "2,500K" and 150,000,000 gives "150M". Negative values never reach a
	 * threshold; zero keeps pstr_def.
	 */
	public static String VolumeMKFormat(Object pobj, boolean pflag_second,int interM, int interK, String pstr_def)
	{
		String v_volStr = pstr_def;
		try 
		{
			String v_preStr = "###0";
			double v_vol = Double.parseDouble(pobj.toString());
			if (pflag_second) {
				v_preStr = "#,##0";
			}
			if (v_vol != 0) {
				if (v_vol >= (Math.pow((double) 10, (double)(interM-1))))
					v_volStr = new DecimalFormat(v_preStr).format(v_vol/1000000.0) +"M";
				else if (v_vol >= (Math.pow((double) 10, (double) (interK-1))))
					v_volStr = new DecimalFormat(v_preStr).format(v_vol/1000.0) + "K";
				else
					v_volStr = new DecimalFormat(v_preStr).format(v_vol);
			}
		} 
		catch (Exception e) 
		{
			v_volStr = pobj.toString();
		}
		return v_volStr;
	}
	public static String ValueFormat(Object pobj)
	{
		return ValueFormat(pobj, 2);
	}
	public static String ValueFormat(Object pobj, int pinaccuracy)
	{
		return ValueFormat(pobj, pinaccuracy, "0.00");
	}
	/**
	 * Appends a point and pinaccuracy zeros to "#,##0", so 3 turns 1234.5 into "1,234.500"; a
	 * pinaccuracy of 0 or less prints whole units. Zero returns pstr_inf.
	 */
	public static String ValueFormat(Object pobj, int pinaccuracy, String pstr_inf)
	{
		String v_valStr = pstr_inf;
		try 
		{
			double v_val = Double.parseDouble(pobj.toString());
			if(v_val==0) return pstr_inf;
			String v_preStr = "#,##0";
			if (pinaccuracy > 0) {
				StringBuilder v_s = new StringBuilder();
				for (int i = 0; i < pinaccuracy; ++i)
					v_s.append("0");
				if(!v_s.toString().equals("")) v_preStr += ("." + v_s);
			}
			v_valStr = new DecimalFormat(v_preStr).format(v_val);
		} 
		catch (Exception e) 
		{
			v_valStr = pobj.toString();
		}
		return v_valStr;
	}
	/**
	 * Values strictly above 10^(interK-1) print as whole thousands with K; the rest keep
	 * pinaccuracy decimals. With interK 4 and 2 decimals, 1500 becomes 1.5, then "2K" under
	 * half-even rounding, while exactly 1000 stays "1,000.00".
	 */
	public static String ValueKFormat(Object pobj, int pinaccuracy,int interK, String pstr_inf)
	{
		String v_valStr = pstr_inf;
		try 
		{
			String v_preStr = "#,##0";
			double v_val = Double.parseDouble(pobj.toString());
			if(v_val==0) return pstr_inf;
			if (v_val > Math.pow((double) 10, (double)(interK-1))) 
				v_preStr = "#,##0";
			else if (pinaccuracy > 0) {
				StringBuilder v_s = new StringBuilder();
				for (int i = 0; i < pinaccuracy; ++i)
					v_s.append("0");
				if(!v_s.toString().equals("")) v_preStr += ("." + v_s);
			}
			if (v_val > Math.pow((double) 10, (double) (interK-1)))
				v_valStr = new DecimalFormat(v_preStr).format(v_val/1000) + "K";
			else
				v_valStr = new DecimalFormat(v_preStr).format(v_val);
		} 
		catch (Exception e) 
		{
			v_valStr = pobj.toString();
		}
		return v_valStr;
	}
	/**
	 * Follows the same scheme as ValueKFormat, in millions with an M suffix.
	 */
	public static String ValueMFormat(Object pobj, int pinaccuracy,int interM, String pstr_inf)
	{
		String v_valStr;
		try 
		{
			String v_preStr = "#,##0";
			double v_val = Double.parseDouble(pobj.toString());
			if(v_val==0) return pstr_inf;
			if (v_val > Math.pow((double) 10, (double)(interM-1))) 
				v_preStr = "#,##0";
			else if (pinaccuracy > 0) {
				StringBuilder v_s = new StringBuilder();
				for (int i = 0; i < pinaccuracy; ++i)
					v_s.append("0");
				if(!v_s.toString().equals("")) v_preStr += ("." + v_s);
			}
			if (v_val > Math.pow((double) 10, (double) (interM-1)))
				v_valStr = new DecimalFormat(v_preStr).format(v_val/1000000) + "M";
			else
				v_valStr = new DecimalFormat(v_preStr).format(v_val);
		} 
		catch (Exception e) 
		{
			v_valStr = pobj.toString();
		}
		return v_valStr;
	}
	public static String ValueMKFormat(Object pobj, String pstr_inf)
	{
		return ValueMKFormat(pobj, 2, 9, 7, pstr_inf);
	}
	public static String ValueMKFormat(Object pobj, int pinaccuracy, String pstr_inf)
	{
		return ValueMKFormat(pobj, pinaccuracy, 9, 7, pstr_inf);
	}
	/**
	 * Values above 10^(interM-1) print as whole millions with M, values above 10^(interK-1) as
	 * whole thousands with K, and the rest with pinaccuracy decimals. With 9 and 7, 12,345,678
	 * gives "12,346K". The tests are strict, so exactly 1,000,000 prints "1,000,000.00".
	 */
	public static String ValueMKFormat(Object pobj, int pinaccuracy, int interM, int interK, String pstr_inf)
	{
		String v_valStr = pstr_inf;
		try 
		{
			String v_preStr = "#,##0";
			double v_val = Double.parseDouble(pobj.toString());
			if(v_val==0) return pstr_inf;
			if (v_val > Math.pow((double) 10, (double)(interM-1))) 
				v_preStr = "#,##0";
			else if (v_val > Math.pow((double) 10, (double)(interK-1))) 
				v_preStr = "#,##0";
			else if (pinaccuracy > 0) {
				StringBuilder v_s = new StringBuilder();
				for (int i = 0; i < pinaccuracy; ++i)
					v_s.append("0");
				if(!v_s.toString().equals("")) v_preStr += ("." + v_s);
			}
			if (v_val > Math.pow((double) 10, (double)(interM-1)))
				v_valStr = new DecimalFormat(v_preStr).format(v_val/1000000.0) +"M";
			else if (v_val > Math.pow((double) 10, (double) (interK-1)))
				v_valStr = new DecimalFormat(v_preStr).format(v_val/1000.0) + "K";
			else
				v_valStr = new DecimalFormat(v_preStr).format(v_val);
		} 
		catch (Exception e) 
		{
			v_valStr = pobj.toString();
		}
		return v_valStr;
	}
	/**
	 * pstr_sym becomes the suffix, with two decimals and no plus sign.
	 */
	public static String PriceFormat(Object pobj, String pstr_sym)
	{
		return PriceFormat(pobj, false, pstr_sym, 2);
	}
	public static String PriceFormat(Object pobj, boolean pflag_addplus, String pstr_sym)
	{
		return PriceFormat(pobj, pflag_addplus, pstr_sym, 2);
	}
	/**
	 * Reads a month/day/year timestamp with a 12-hour clock and an AM/PM marker, and returns its
	 * time in 24-hour form, so 02:05:09 PM gives "14:05:09". Text that fails to parse comes back
	 * unchanged.
	 */
	public static String TimeFormat(String tm){
		try{
			if(tm==null||tm.length()<=0) return "";
			DateFormat dateformat0 = new SimpleDateFormat("M/d/yyyy hh:mm:ss a");
			Date d = dateformat0.parse(tm);
			if(d==null) return "";
			else{
	            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
	            return sdf.format(d);
			}
		}catch (Exception e){
			return tm;
		}
	}
	/**
	 * A trimmed 6-character "HHmmss" becomes "HH:mm:ss". Longer input keeps text from two
	 * characters before the first colon, drops " AM" (hour 12 becomes 00), and adds 12 to PM hours below 12. Example:
	 * "3:04:05 PM" gives "15:04:05".
	 */
	public static String TimeStringFormat(String ptime){
			String v_time = ptime.trim();
			// The empty test uses the untrimmed input, so whitespace-only input still ends as "";
			// null throws at the trim above.
			if(ptime.equals("")) return v_time;
			if (v_time.length() == 6)
			{
				v_time = v_time.substring(0,2)+":"+v_time.substring(2,4)+":" + v_time.substring(4,6);
			}
			else if (ptime.length() > 6)
			{
				v_time = ptime.substring(Math.max(0, v_time.indexOf(":") - 2)).trim();
				if (v_time.contains("AM"))
				{
					v_time = v_time.replace(" AM", "");
					if (v_time.startsWith("12:")) v_time = "00" + v_time.substring(2);
				}
				else if (v_time.contains("PM"))
				{
					v_time = v_time.replace(" PM", "");
					// Nothing catches NumberFormatException here, so a non-numeric hour reaches
					// the caller.
					int v_hr = Integer.parseInt(v_time.substring(0, v_time.indexOf(":")));
					v_hr = (v_hr < 12 ? v_hr+12 : v_hr);
					v_time = v_hr + v_time.substring(v_time.indexOf(":"));
				}
			}
		return v_time;
	}
	/**
	 * Five characters get a leading zero, so "93015" gives "09:30:15"; four give "HH:mm". Eight
	 * with no colon are reordered, so "12345678" gives "78/56/1234".
	 */
	public static String GetTime(String ptime){
		int plen = ptime.length();
		if(plen==5) ptime = "0" + ptime;
		if(plen==6 || plen==5)
			return ptime.substring(0,2)+":"+ptime.substring(2,4)+":" + ptime.substring(4,6);
		else if (plen==4)
			return ptime.substring(0,2)+":"+ptime.substring(2,4);
		else if(plen==8&&!ptime.contains(":")){ //yyyyMMdd
			String v_date = ptime.substring(6,8)+"/";
			v_date += ptime.substring(4,6)+"/";
			v_date += ptime.substring(0,4);
			return v_date;
		}
		else return ptime;
	}
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentDate(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(new Date()); 
	}
	/**
	 * hh is a 12-hour field and no AM/PM marker is added; the time uses the default time zone.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String getCurrentTime(){
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss"); 
		return sdf.format(new Date());
	}
	/**
	 * Null or unparsable input yields 0.0, the same as a real zero.
	 */
	public static double doubleTryParse(Object pobj){
		double v_out = 0.0;
		try
		{
			v_out = Double.parseDouble(pobj.toString());
			if(v_out<0.001) v_out = Double.valueOf(pobj.toString()).doubleValue();
		}
		catch (Exception e) { }
		return v_out;
	}
	public static float floatTryParse(Object pobj){
		float v_out = 0;
		try { v_out = Float.parseFloat(pobj.toString()); }catch (Exception e) { }
		return v_out;
	}
	public static int intTryParse(Object pobj){
		int v_out = 0;
		// Parsing as a double accepts decimals and truncates toward zero, so "12.9" gives 12 and
		// "-3.7" gives -3. Out-of-range values clamp to the int limits.
		try { v_out = Double.valueOf(pobj.toString()).intValue(); } catch (Exception e) { }
		return v_out;
	}
	public static long longTryParse(Object pobj){
		long v_out = 0;
		try { v_out = Double.valueOf(pobj.toString()).longValue(); } catch (Exception e) { }
		return v_out;
	}
	/**
	 * Scales, rounds half up and scales back, so round(1.26f, 1) rounds 12.6 to 13 and returns
	 * 1.3.
	 */
	public static float round(float d, int decimalPlace) {
		if (decimalPlace < 0)
            throw new IllegalArgumentException();
        else {
        	float p = (long) Math.pow(10, decimalPlace);
            return Math.round((double)(d*p))/p;
		}
	}
	/**
	 * Takes the year, month and day from characters 0-3, 4-5 and 6-7. A month code outside 01-12
	 * leaves the name empty, and input shorter than 8 characters is reported through FN.showError
	 * and gives "".
	 */
	public static String GetDateFormat(String pstr){
		String v_strout = "";
		try {
			String v_y = pstr.substring(0, 4);
			String v_m = pstr.substring(4, 6);
			String v_d = pstr.substring(6, 8);
			String v_months = "";
			switch (v_m){
				case "01": v_months = "Jan"; break;
				case "02": v_months = "Feb"; break;
				case "03": v_months = "Mar"; break;
				case "04": v_months = "Apr"; break;
				case "05": v_months = "May"; break;
				case "06": v_months = "Jun"; break;
				case "07": v_months = "Jul"; break;
				case "08": v_months = "Aug"; break;
				case "09": v_months = "Sep"; break;
				case "10": v_months = "Oct"; break;
				case "11": v_months = "Nov"; break;
				case "12": v_months = "Dec"; break;
				default:
					break;
			}
			v_strout = v_d +" "+v_months+" "+v_y;
		}catch (Exception e){
			FN.showError("GetDateFormat",e);
		}
		return v_strout;
	}
	/**
	 * Counts the decimal places of the absolute value after trailing zeros are cut. Values under
	 * 0.001 use ten fixed decimals, so 0.0005 becomes "0.0005000000", then "0.0005", and gives 4.
	 * 1.0 trims to "1." and gives 0. Values of 10^7 or more print in E notation, which Isnumeric
	 * rejects, so they give 0.
	 */
	public static Integer decInPrice(Object pprice){
		int v_plcs = 0;
		try{
				double v_prc = doubleTryParse(pprice);
				v_prc = Math.abs(v_prc);
				if(v_prc==0) return 0;
				String v_prcStr = (v_prc<0.001)?String.format("%.10f", v_prc) : String.valueOf(v_prc);
				if(Isnumeric(v_prcStr) && v_prcStr.contains(".")){
					String v_lastVal = v_prcStr.substring(v_prcStr.length()-1);
					// strip trailing zeros
					while(v_prcStr.length()>0 && !v_lastVal.equals(".") && intTryParse(v_lastVal)==0){
						v_prcStr = v_prcStr.substring(0, v_prcStr.length()-1);
						v_lastVal = v_prcStr.substring(v_prcStr.length()-1);
					}
					v_plcs = v_prcStr.substring(v_prcStr.indexOf(".")+1).length();
				}
		}catch (Exception e){
			FN.showError("decInprice", "price = "+pprice);
		}
		return v_plcs;
	}
	public static int getAdjFontSizeInt(Object pText, float pfontSize){
		return (int)getAdjFontSize(pText,pfontSize);
	}
	/**
	 * Trimmed text of more than 8 characters halves the size, 7 or 8 characters cut it to two
	 * thirds, and shorter or blank text keeps it. Example: 18 with 7 characters gives 12.
	 */
	public static float getAdjFontSize(Object pText, float pfontSize){
		float v_result=0;
		String v_sym = pText.toString().trim();
		if(!v_sym.isEmpty()){
			float v_factor = (v_sym.length()>8?2:(v_sym.length()>6?3:0));
			if(v_factor==0) return pfontSize;
			v_result=(pfontSize - (pfontSize/v_factor));
			return v_result;
		}
		else return pfontSize;
	}
}
