/*
 * Turns text into strings of font characters for several barcode symbologies (Code 128 with its A,
 * B and C sets, UCC/EAN-128, Code 39, Interleaved 2 of 5, Codabar, MSI, PostNet, Planet,
 * Intelligent Mail), and also builds human-readable Code 128 text and standalone check digits.
 * Each FenreVik_Universal_ encoder except MODU10 first counts a use and may show a dialog when
 * demoMode is on. The bar encoders then filter the input, compute the symbology's check value, and
 * map pattern strings of narrow (n) and wide (w) elements to output letters; the letter set
 * depends on the MNW ratio. UCC128 prepends a 202 and hands off to C128, whose UCC mode expands ~
 * escapes through computeCheckChar and reverseString. The Intelligent Mail path resets, then works
 * on, shared state: the instance byteArray plus the static tables, remainder and codewordTable. It
 * calls multiplyBigEndian and addToByteArray, then computeFrameCheck, loadTable and
 * convertCodewords, in that order.
 */
package com.fenrevik.universalencoder;

import java.io.Serializable;
import java.math.BigInteger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Only byteArray and BarTopCharacterIndexArray belong to an instance; every other field is static,
 * so all instances share the counters, tables, remainder and codewordTable.
 */
public class 
Universal implements Serializable  
{
	/**
	 * Every encoder increments this before calling DemoPopUp, so the first counted call sees 1 and
	 * gets the dialog, and later calls see 2 or more and get none; nothing resets it.
	 */
	static int useCount=0;
	static boolean demoMode=false; // Turns on Demo Mode for this encoder
	
	/**
	* Displays a popup image if called
	* The image path can be modified 
	*/
	public static void DemoPopUp(){
		if (useCount<2){ // the pop-up is only shown while the use count is below 2
			// showMessageDialog blocks the calling thread until the user closes the dialog, and
			// the icon file path is resolved against the process's working directory.
			JOptionPane.showMessageDialog(null,"This is an evaluation version of an ExampleVendor product. \n\nTo permanently remove this pop-up screen, purchase the Developer Licence or above and replace the class. \nTo purchase the product, visit: http://www.examplevendor.example/barcode-fonts","ExampleVendor Java Font Encoder Demo Version",JOptionPane.INFORMATION_MESSAGE,new ImageIcon("..\\com\\fenrevik\\idautomation.png"));
		}
	}

//Modulo 10 check digit used by FenreVik_Universal_MSI
private String calculateModulo10CheckDigit(String Data) {
	// Gives the MSI mod-10 check digit: the digits in odd positions counted from the right are
	// joined in right-to-left order, doubled, and their digit sum is added to the other digits.
	// For "1234" the joined part is "42", doubled is 84 with digit sum 12, the other digits give
	// 3+1=4, and the total 16 leaves 6, so the result is "4".
	String CalculateModulo10CheckDigit="";
	// sum1 is the modulus 10, and ccn starting at 1 makes the rightmost digit go into the doubled
	// group.
	int counter=1, iTotal=0, ccn=1, loc=0, weightedTotal=0, sum2=0, sum3=0, sum1=10;
	String TopCharacterIndexArray="";
	for (counter=Data.length(); counter>0; counter--) {
		if (ccn==1) {
			TopCharacterIndexArray=TopCharacterIndexArray+Data.charAt(counter-1);
			ccn=0;
		} else {
			// Integer.valueOf throws NumberFormatException if a character here is not a digit; the
			// MSI caller passes only digits.
			iTotal=iTotal+Integer.valueOf(Data.substring(counter-1,counter));
			ccn=1;
		}
	}//end for counter=Data.Length

	// The concatenated part is doubled as a BigInteger, so any number of digits fits. Non-digits
	// throw NumberFormatException.
	TopCharacterIndexArray=new BigInteger(TopCharacterIndexArray).shiftLeft(1).toString();
	//This routine will add all digits of the doubled value
	for (counter=1; counter<=TopCharacterIndexArray.length(); counter++) {
		// Adds the decimal digits of the doubled value one by one, for example 84 gives 8+4=12.
		sum2=sum2+Integer.valueOf(TopCharacterIndexArray.substring(counter-1,counter));
	}
	sum3=sum2+iTotal;
	weightedTotal=sum3 % sum1;

	// A remainder r other than zero becomes 10-r and zero stays 0, so the result is always one
	// digit from "0" to "9".
	if (weightedTotal!=0) {
		weightedTotal=sum1-weightedTotal;
	}

	CalculateModulo10CheckDigit=""+weightedTotal;

	return CalculateModulo10CheckDigit;
}

	
	/********************************************************************
	* Multiplies a nonnegative integer held in a big-endian byte array
	* (index 0 is the most significant byte) by a small value, in place.
	*
	* returns false for a null array reference or a nonpositive size
	********************************************************************/
	static short remainder;
		//------------------------------------------------------------------
	
	public static boolean multiplyBigEndian(int[] byteArray, int byteSize, int multiply)
	{
		if (byteArray==null) return false; // null array reference
		if (byteSize<1) return false; // nonpositive field size
		
		// Works 16 bits at a time, starting from the least significant pair (b, b-1) and stepping
		// b down by 2. For size 13 the pairs are (12,11) down to (2,1), and byte 0 is left over
		// for the single-byte step below.
		int b=byteSize-1, total;    // start with the least significant byte pair
		int x=0; // carry
		
		while (b>0) { // process all byte pairs in array
			// The 16-bit word times multiply plus the carry stays far inside int range for the
			// multipliers 10 and 5 that IntelligentMail passes.
			total=((byteArray[b]|(byteArray[b-1]<<8))*multiply)+x; // multiply the next 16 bits and add the carry
			byteArray[b]=total & 0x0FF; // save byte of product
			byteArray[b-1]=(total>>8) & 0x0FF;
			// Everything above the 16 stored bits becomes the carry into the next, more
			// significant pair.
			x=(total>>16); // store high word into carry
			b=b-2;
		}
		// An odd size leaves b at 0, so byte 0 is multiplied alone; an even size ends at b=-1 and
		// skips this. Product bits above the 8 kept in byte 0 are dropped.
		if (b==0){
			total=(byteArray[0]*multiply)+x; // final byte multiply
			byteArray[0]=total & 0x0FF; // save product
		}
		return true; // successful
		}
		//------------------------------------------------------------------
	/****************************************************************************************
	* Add a value to a byte array
	*
	* the addend is added to the lowest-order bytes of the array (index byteSize-1 is the
	* least significant byte)
	*
	* returns true if successful, false if the array reference is null or the size is nonpositive
	****************************************************************************************/
	public static boolean addToByteArray(int[] byteArray, int byteSize, int addend)
		{
		if (byteArray==null) return false; // null array reference
		if (byteSize<1) return false; // nonpositive field size
		
		int i, x, carry;
		
		// Adds the addend to the 16-bit word in the last two bytes, so byteSize must be at least 2
		// for index i-1 to exist.
		i=(byteSize-1);
		x=(byteArray[i] | (byteArray[i-1]<<8))+addend; // add to least significant word
		byteArray[i]=x&0xFF; // store two least significant bytes back into array
		byteArray[i-1]=(x>>8)&0xFF;
		// Ripples a carry of 1 upward from byte byteSize-3 while a byte overflows. For size 13, a
		// low word 0xFFFF plus 1 stores 0x0000 and carries 1 into byte 10. The loop stops at i>0,
		// so byte 0 never receives a carry.
		for (carry=x>>16, i=(byteSize-3);(carry==1)&&(i>0);carry=x>>8, i--){
			x=carry+byteArray[i]; // carry to more significant bytes
			byteArray[i]=x&0xFF;
		}
		return true; // successful
		}
		//------------------------------------------------------------------

	/**************************************************
	* 11-bit frame check sequence (CRC, polynomial
	* 0x0F35) over the 13-byte array: 6 bits of the
	* first byte and all bits of bytes 1 to 12
	***************************************************/
	public static int computeFrameCheck(int[] intGenArray)
		{
		// Runs an 11-bit CRC with polynomial 0x0F35, tested on bit 10 (0x0400). Shifting byte 0
		// left by 5 places its bit 5 on the test bit, so only its low 6 bits take part, and the 13
		// bytes contribute 102 bits in all.
		int	b=intGenArray[0]<<5;	// first byte shifted into the high bits
		// The register starts with all 11 bits set.
		int crc = 0x07FF;	//  base value
		int	byteCount = 1;
		// Starting the counter at 2 gives six passes for the first byte instead of eight.
		int	bitCount = 2;
		int	r;
		do /* POLY = (0x0F35) */ {
			 r = (crc << 1);
			 // When the top register bit differs from the current data bit, the shifted register
			 // is XORed with the polynomial; masking to 0x07FF then keeps 11 bits.
			 if (((crc ^ b) & 0x0400) != 0) r = r ^ 0x0F35;
			 crc = r & 0x07FF;
			 b = b << 1;
		} while(++bitCount < 8);
	
		//-------------------------------------------------
		// then all 8 bits of each remaining byte
		//-------------------------------------------------
		do {
			// A shift of 3 puts bit 7 of each later byte on the test bit, so all 8 bits are
			// processed, most significant first.
			b = intGenArray[byteCount]<<3;
			bitCount=0;
			do /* POLY = (0x0F35) */ {
				r = (crc << 1);
				if (((crc ^ b) & 0x0400) != 0) r = r ^ 0x0F35;
				crc = r & 0x07FF;
				b = b << 1;
			}	while(++bitCount < 8);
		}  while(++byteCount < 13);
	
		// IntelligentMail uses bit 10 of this value to adjust codeword 0, and bits 0 to 9 to
		// decide which characters are inverted.
		return crc;
	}
							 
	/**
	 * Holds the 104-bit working number, most significant byte at index 0. IntelligentMail replaces
	 * it on each call, and divideByteArray works on this field, not on a parameter.
	 */
	int[] byteArray= new int [13];
	//------------------------------------------------------------------
	/******************************************
	* Table look-up function
	*******************************************/
private boolean loadTable(int n, int[] targetArray){
		// Builds a static table at most once per ready flag and records its length as the table's
		// range. n=5 fills largeTable with 1287 entries, n=2 fills smallTable with 78, and any
		// other n fails.
		switch (n) {
	
		case 5:
			 // A build is skipped while the ready flag is set. IntelligentMail clears both flags
			 // first, so every call rebuilds both tables.
			 if ((!largeTableReady) &&	!buildCombinationTable(largeTable,5,largeTableSize)) return false;	
			 largeTableRange = largeTableSize;
			 largeTableReady = true;
			 break;
		
		case 2:
			 if ((!smallTableReady) && !buildCombinationTable(smallTable,2,smallTableSize)) return false;	
			 smallTableRange = smallTableSize;
			 smallTableReady = true;
			 break;
		
		default:
			 return false;
			 
		}
		return true;
	} // end loadTable
		//------------------------------------------------------------------
		static 	int smallTableSize = 78, largeTableSize = 1287;
		/**
		 * 78 is the number of 13-bit values with exactly 2 bits set (13 choose 2), and 1287 is the
		 * number with exactly 5 set (13 choose 5).
		 */
		static	int[] smallTable = new int[78];
		static	int[] largeTable = new int[1287];
		static	boolean smallTableReady=false, largeTableReady = false; 
		/**
		 * Set to the table sizes by loadTable; their sum, 1365, is the divisor IntelligentMail
		 * gives codewords 1 to 8 and the upper bound checked for every codeword.
		 */
		static 	long   largeTableRange=0, smallTableRange=0;
		static	int[] largeTableValues = new int [1287];
		static	int[] smallTableValues = new int [78];
		//------------------------------------------------------------------
	/*********************************************************************************
	* Combination table generation routine
	*
	* Lists all 13-bit values with "count" bits set. A value that equals its own bit
	* reversal is stored from the end of the table backwards; a value and its reversal
	* are stored as a pair from the start of the table.
	*
	* returns false if the two parts of the table do not meet.
	*********************************************************************************/
	public static boolean buildCombinationTable(int[] targetArray, int count, int size){

	// Fills the table from both ends and succeeds only when the two ends meet exactly. For count
	// 5, the 15 values equal to their own reversal fill slots 1286 down to 1272, and 636 pairs
	// fill slots 0 to 1271, so cx=1272=cd+1. For count 2 there are 6 symmetric values and 36
	// pairs, so cx=72=cd+1.
	int cc,cf,ci;
	int cd=size-1; // next free entry for symmetric values
	int cx=0; // next free entry for pairs
	// 8192 is 2 to the 13th, so every 13-bit value is tested.
	for (ci=0;ci<8192;ci++)
		{
		// Counts the set bits of ci one mask at a time, from bit 0 to bit 12.
		cc=0;
		if ((1&ci)!=0) cc++;
		if ((2&ci)!=0) cc++;
		if ((4&ci)!=0) cc++;
		if ((8&ci)!=0) cc++;
		if ((16&ci)!=0) cc++;
		if ((32&ci)!=0) cc++;
		if ((64&ci)!=0) cc++;
		if ((128&ci)!=0) cc++;
		if ((256&ci)!=0) cc++;
		if ((512&ci)!=0) cc++;
		if ((1024&ci)!=0) cc++;
		if ((2048&ci)!=0) cc++;
		if ((4096&ci)!=0) cc++;
		if (cc==count) 
			{// cc holds number of bits set in ci
			cf=reverseBits(ci);
			// reverseBits works on 16 bits, which leaves the 13 reversed bits in bits 15 to 3, and
			// the shift by 3 brings them down. For example, 1 becomes 0x8000 and then 0x1000, so
			// bit 0 swaps with bit 12.
			cf=cf>>3; // reduce the 16-bit reversal to 13 bits

			// Each pair is stored only once, from its smaller member, as ci followed by its
			// reversal in adjacent slots.
			if (cf>=ci) {
				if (ci==cf) {
					targetArray[cd]=ci;
					cd--;
				}
				else {
					targetArray[cx]=ci;
					targetArray[cx+1]=cf;
					cx=cx+2;
				}
			}
		}
		}
		//------------------------------------------------------------------
		if (cx != cd+1) return false;
		else return true;
		}
		//------------------------------------------------------------------
/**************************
 * Swap the order of the bits in ci: bit 0 <-> bit 15
********************************/
public static int reverseBits(int ci)
{
	// Moves the lowest bit of ci into cg sixteen times, so cg comes out reversed and any bits of
	// ci above bit 15 are ignored; reverseBits(1) is 0x8000.
	int cg=0,ch;
	for (int bit=0;bit<16;bit=bit+1)
		{
		cg=cg<<1;
		ch=ci&0x01;
		cg=cg|ch;
		ci=ci>>1;
		}
	return cg;
}
		//------------------------------------------------------------------
		static double[][] codewordTable = new double[10][2];
	/*****************************************************************
	* Conversion routine: divides the byte array by the divisor of each
	* codeword, last codeword first, and stores each remainder as the
	* codeword value
 
	* returns false if a problem is detected
	*****************************************************************/
	private boolean convertCodewords(int inputFieldWidth, int codewordCount)
		{
		// Divides the shared byteArray by each codeword's divisor, starting with the last
		// codeword, so codeword 9 takes the lowest-order remainder and codeword 0 takes whatever
		// is left after the other nine divisions.
		while(--codewordCount>=0)	// working backwards
			{
			if (!divideByteArray(inputFieldWidth,(int)codewordTable[codewordCount][0])) return false;
			// divideByteArray leaves its remainder in the static remainder field, and it is copied
			// into column 1 before the next division overwrites it.
			codewordTable[codewordCount][1]=remainder;
			}
		return true;
		}
		//------------------------------------------------------------------
	/********************************************************************
	* Longhand division of the nonnegative integer in the big-endian byte
	* array (index 0 is the most significant byte) - leaves the quotient
	* in the byte array.
	*
	* returns true if successful and false if not
	* failure conditions include null array reference, unusable
	* field width or div=0
	*
	* remainder stored in remainder
	********************************************************************/
	private boolean divideByteArray(int byteSize,int div){
		// Long division in 16-bit steps; byteArray here is only a local alias of this.byteArray,
		// so the quotient replaces the number in the field.
		int[] byteArray=this.byteArray;
		int b=0;
		if (byteArray==null) return false; // null array reference
		if (byteSize<2) return false; // field width not useful for algorithm
		if (div==0) return false; // division by zero condition
		
		int total, rem;
		// For an odd width such as 13, byte 0 is divided alone so the following pairs (1,2) to
		// (11,12) line up.
		if ((byteSize%2)==1){ // for odd field width, process MSbyte alone
			total=byteArray[0];	// high byte
			rem=total%div; // remainder
			byteArray[0]=(byte)(total/div);
			b=1;
		}
		else {
			rem=0;
		}
		while (b<byteSize){ //
			// Because the carried remainder is smaller than div, total is below div times 65536,
			// so it fits in an int and each 16-bit quotient is below 65536.
			total=(rem<<16)|(this.byteArray[b]<<8)|(this.byteArray[b+1]); // next 16 bits
			rem=total%div; // remainder
			total=total/div; // quotient
			this.byteArray[b]=total>>8;
			this.byteArray[b+1]=total;
			b=b+2;
		}
		// The remainder is below div, at most 1364 for the divisors IntelligentMail uses, so it
		// fits in a short.
		remainder=(short)rem;
	return true; // a successful division
	}

	/*****************************
	 * Universal: Code 128	   *
	 *****************************/
	public String FenreVik_Universal_C128(String strBarcode, boolean UCC128Number) {
		// Every encoder opens with this same demo block: it counts the call, then shows the
		// dialog, which DemoPopUp limits to the first counted call.
		if(demoMode){
		synchronized (this)
			{
			useCount=useCount+1;
			}
		DemoPopUp();
		}

		if(strBarcode=="") { 
			return ""; 
			}

		String barcode1="";
		String strOriginal="";
		int current=0, check=0, tmp=0, strLength=0;
		String codeSet="", strBar="", chkS="";

		int RunNumeric=0, digitCount=0;
		String TmpStr="";

		// UCC mode rebuilds the input in barcode1: "~m" plus two digits is replaced by a check
		// character, "~" plus three digits becomes the character with that code, and other
		// characters are kept only if they are 0 to 126 or 202.
		if(UCC128Number==true){
				for(int s1=1;s1<=strBarcode.length();s1++)
				{
						//Search for ~m## : check digit over the preceding ## digits
						if (s1<strBarcode.length()-2 && strBarcode.charAt(s1-1)=='~' && strBarcode.charAt(s1)=='m')
						{
								if (Character.isDigit(strBarcode.charAt(s1+1)) && Character.isDigit(strBarcode.charAt(s1+2)))
								{
									// The two digits after "~m" give how many preceding digits the
									// check character covers.
									RunNumeric=Integer.valueOf(strBarcode.substring(s1+1,(s1+3)));

									// Limits the count to the number of characters before the
									// marker; for "12~m05" the marker is at s1=3, so 5 becomes 2.
									if(s1-RunNumeric<1)
									{
									RunNumeric=s1-1;
									}
									digitCount=0;
									TmpStr="";

									// Walks left from the character just before "~", collecting
									// digits in reverse order and passing over any non-digit.
									for(int s2=s1-2;s2>=0;s2--)
									{
												if(Character.isDigit(strBarcode.charAt(s2)))
												{
													if (s2>=3 && strBarcode.charAt(s2-3)=='~')
													{
														// When the digit ends a "~ddd" escape, s2 jumps to
														// the "~" and the loop's decrement moves past it, so
														// escape digits are never counted.
														s2=s2-3; // skip a preceding ~### sequence
														continue;
													}
													TmpStr=TmpStr+strBarcode.charAt(s2);
													digitCount=digitCount+1;
													if(digitCount==RunNumeric)
													{
													break;
													}
												}
										}//end for

										// The digits are put back in order and checked with
										// weights 3 and 1 from the right. For "123~m03",
										// 3*3+2*1+1*3=14 leaves 4, so '6' is appended and barcode1
										// becomes "1236".
										if(digitCount>0)
										{
												chkS=reverseString(TmpStr);

												barcode1 = barcode1+ computeCheckChar(chkS);

												// Together with the loop increment this jumps past
												// "~m" and both digits; only the check character
												// replaces the marker.
												s1=s1+3;
												continue;
										}
								}
								// Without two digits after "m", or with no digits before the
								// marker, the "~" is copied as is and scanning resumes at the "m".
								barcode1 = barcode1+strBarcode.charAt(s1-1);
						}
									else if (s1<strBarcode.length()-2 && (strBarcode.charAt(s1-1)=='~'))
									{
										// The three characters after "~" must be digits, otherwise
										// Integer.valueOf throws NumberFormatException; "~202"
										// yields character 202.
										tmp = Integer.valueOf(strBarcode.substring(s1,s1+3));
										char ch3 = (char)( tmp );
										barcode1 = barcode1+ch3;
										s1=s1+3;
									}
								else
								{							// Looking for 0-126 and 202

									// Characters 127 to 201 and those above 202 are dropped here.
									if((strBarcode.charAt(s1-1)>= 0 &&  strBarcode.charAt(s1-1)<= 126) || strBarcode.charAt(s1-1)== 202)
									{
										barcode1 = barcode1+strBarcode.charAt(s1-1);
									}

								}
					}//end for

				strBarcode=barcode1;
			} // end if UCC128Number
		// Filtering can remove every character, and in that case the result is empty.
		if(strBarcode.length()==0) { return ""; }

		// One bar pattern per Code 128 symbol value 0 to 106, where 103, 104 and 105 are the start
		// patterns for sets A, B and C.
		String[] CData={"EFF","FEF","FFE","BBG","BCF","CBF","BFC","BGB","CFB","FBC","FCB","GBB","AFJ","BEJ","BFI","AJF","BIF","BJE","FJA","FAJ","FBI","EJB","FIB","IEI","IBF","JAF","JBE","IFB","JEB","JFA","EEG","EGE","GEE","ACG","CAG","CCE","AGC","CEC","CGA","ECC","GAC","GCA","AEK","AGI","CEI","AIG","AKE","CIE","IIE","ECI","GAI","EIC","EKA","EII","IAG","ICE","KAE","IEC","IGA","KEA","IMA","FDA","OAA","ABH","ADF","BAH","BDE","DAF","DBE","AFD","AHB","BED","BHA","DEB","DFA","HBA","FAD","MIA","HAB","CMA","ABN","BAN","BBM","ANB","BMB","BNA","MBB","NAB","NBA","EEM","EME","MEE","AAO","ACM","CAM","AMC","AOA","MAC","MCA","AIM","AMI","IAM","MAI","EDB","EBD","EBJ"};

		codeSet="";
		strLength = strBarcode.length();
		String startCode="";

		// The start code comes from the first character, and each later test overrides the earlier
		// ones. A control character selects A, a printable one selects B, and four leading digits,
		// 202, or any code above 211 select C; 196, 197 and 200 force B, and 201 forces A.
		if( ((int)strBarcode.charAt(0))<32 )
		{
		startCode="EDB";
		}
		if( ((int)strBarcode.charAt(0))>31 && ((int)strBarcode.charAt(0))<127 || ((int)strBarcode.charAt(0))==197)
		{
		startCode="EBD";
		}
		// For example, "1234X" starts in set C, while "12AB" stays in set B.
		if( strLength>3 && Character.isDigit(strBarcode.charAt(0)) && Character.isDigit(strBarcode.charAt(1)) && Character.isDigit(strBarcode.charAt(2)) && Character.isDigit(strBarcode.charAt(3)))
		{
		startCode="EBJ";
		}
		if(((int)strBarcode.charAt(0))==202)
		{
		startCode="EBJ";
		}
		if(((int)strBarcode.charAt(0))>211)
		{
		startCode="EBJ";
		}
		if(((int)strBarcode.charAt(0))==196)
		{
		startCode="EBD";
		}
		if(((int)strBarcode.charAt(0))==197)
		{
		startCode="EBD";
		}
		if(((int)strBarcode.charAt(0))==200)
		{
		startCode="EBD";
		}
		if(((int)strBarcode.charAt(0))==201)
		{
		startCode="EDB";
		}

		// codeSet tracks the current set while strOriginal is built, starting from the set the
		// start code selects.
		if(startCode=="EDB")
		{
		   codeSet = "A";
		}
		else
		{
		 codeSet = "B";
		}

		if(startCode=="EBD")
		{
		   codeSet = "B";
		}

		if(startCode=="EBJ")
		{
		   codeSet = "C";
		}
		// Builds strOriginal, where each character maps back to one symbol value through the table
		// lookup below; characters 199, 200 and 201 are inserted as switches to sets C, B and A.
		for (int p=1;p<=strLength;p++ )
			{
			int chr=(int)strBarcode.charAt(p-1);

			// 202 and 212 to 215 take the else branch and each become one 202; other characters
			// from 127 upward that reach the branches below match none of them and are dropped.
			if(chr!= 202 && (chr>215 || chr<212))
			{

				if(chr==195)
		   		{
					// From set C, 200 is emitted first and the set becomes B; in set A or B the
					// character goes through unchanged.
					if (codeSet=="C")
					{
						strOriginal= strOriginal + (char)200;
						codeSet="B";
					}
					strOriginal= strOriginal + (char)195;
				}
				else if (chr==196)
				{

					if (codeSet=="C")
					{
						strOriginal= strOriginal + (char)200;
						codeSet = "B";
					}
					strOriginal= strOriginal + (char)196;
				}
				else if (chr==197)
				{
					if (codeSet=="C")
					{
						strOriginal= strOriginal + (char)200;
						codeSet = "B";
					}
					strOriginal= strOriginal + (char)197;
				}
				else if (chr==198)
				{
					if (codeSet=="C")
					{
						strOriginal= strOriginal + (char)200;
						codeSet = "B";
					}
					strOriginal= strOriginal + (char)198;
				}
				else if (chr==200)
				{
					if (codeSet=="C")
					{
						strOriginal= strOriginal + (char)200;
						codeSet = "B";
					}
					strOriginal= strOriginal + (char)200;
				}
				else if (chr==201 )
				{
					if (codeSet=="C")
					{
						strOriginal= strOriginal + (char)201;
						codeSet="A";
					}
					strOriginal= strOriginal + (char)201;
				}
				else
				{
					// Set C is used when three digits start at p with p no more than strLength-3,
					// or when already in C and two digits start at p.
					if ( (p<=strLength - 3 && Character.isDigit(strBarcode.charAt(p-1)) &&  Character.isDigit(strBarcode.charAt(p)) && Character.isDigit(strBarcode.charAt(p+1)) ) || (p<=strLength - 1 && Character.isDigit(strBarcode.charAt(p-1)) && Character.isDigit(strBarcode.charAt(p)) && codeSet==  "C"))
					{
						if (codeSet!= "C")
						{
							// an odd run of digits leaves its first digit in the current set
							int runParity=3;
							for (int r=p; r<=strLength && Character.isDigit(strBarcode.charAt(r-1)); r++)
							{
								runParity=4-runParity;
							}
							if (runParity==1)
							{
								strOriginal= strOriginal + strBarcode.charAt(p-1);
								p=p+1;
							}
						}
						// A 199 is inserted only when entering set C, not while already in it.
						if (codeSet!= "C")
						{strOriginal= strOriginal + (char)199;}
						// The digit pair is stored as its value plus 32 so that the later
						// subtraction of 32 restores it; "07" becomes character 39 and then value
						// 7.
						tmp = Integer.valueOf(strBarcode.substring(p-1,p+1));
						strOriginal= strOriginal + (char)(tmp+32);
						p=p+1;
						codeSet="C";
					}
					else if (p<=strLength && (chr<31  || (codeSet==  "A" &&  chr>32 &&  chr<96 )))
					{
				   // Set A takes control characters and, while already in A, codes 33 to 95.
				   if (codeSet !=  "A"){ strOriginal= strOriginal + (char)201;}
					int TMP=chr;
					// Control codes 0 to 31 are shifted to 96 to 127, so after subtracting 32 they
					// become values 64 to 95; a tab (9) becomes 105 and then 73.
					if(TMP<32){
						TMP=TMP+96;
						strOriginal= strOriginal + (char)TMP;
					}
					else{
					strOriginal= strOriginal + (char)TMP;
					}
					codeSet = "A";
				}
				else if (  (p<=strLength) &&  chr>31 &&    chr<127  )
				{
					// Codes 32 to 126 go in set B, and a 200 is inserted first if the set was
					// anything else.
					if (codeSet != "B")
					{
					  strOriginal= strOriginal + (char)200;
					}// codeB
					strOriginal= strOriginal + (char)chr;
					codeSet = "B";
				}
			}
		}
			else
			{
				strOriginal= strOriginal + (char)202;
			}
	}

	// The checksum starts at the start code's value: 103 for A, 104 for B, 105 for C.
	int tmpCodeSet = 0;

	if(startCode=="EDB"){
	   tmpCodeSet=103;
	}
	else {
		tmpCodeSet=0;
	}

	if(startCode=="EBD"){
		tmpCodeSet=104;
	}
	if(startCode=="EBJ"){
		tmpCodeSet=105;
	}
	current = tmpCodeSet;
	tmp = 0;
	char ch;
	strBar = startCode;
	strLength = strOriginal.length();

	for (int p=1; p<=strLength; p++)
	{
	ch = (char)strOriginal.charAt(p-1);

			// Characters below 135 lose 32, and characters from 135 up lose 100, so 199, 200, 201
			// and 202 become values 99, 100, 101 and 102.
			if( ((int)ch)<135 ) {tmp = (int)ch-32; }
			else if( ((int)ch)>134 ){ tmp =(int)ch-100;}
			else if( ((int)ch)==194) { tmp =0; }


	strBar += CData[tmp];

	// Each value is weighted by its 1-based position in strOriginal, counting inserted switch
	// characters too.
	tmp = tmp*p;
	current = current+tmp;
	}
	// For "AB" in set B the sum is 104+33*1+34*2=205, and 205 mod 103 = 102 selects the check
	// pattern.
	check = (current % 103);

	// The stop pattern closes every Code 128 result.
	strBar=strBar + CData[check]+("GIAH");
	return strBar;

	}// end FenreVik_Universal_C128

	/*****************************
	* Code 128 type A	   *
	*****************************/
	public String FenreVik_Universal_C128A(String strBarcode) {

		if(demoMode){
		synchronized (this)
			{
			useCount=useCount+1;
			}
		DemoPopUp();
		}

		if (strBarcode=="") {
			return "";
		}

		if (strBarcode.length() == 0) {
			return "";
	}

		int check=0,
				i=0,
				strLength = 0,
				index = 0,
				sum = 0;

		char[] strArray = strBarcode.toCharArray();
		String []CData={"EFF","FEF","FFE","BBG","BCF","CBF","BFC","BGB","CFB","FBC","FCB","GBB","AFJ","BEJ","BFI","AJF","BIF","BJE","FJA","FAJ","FBI","EJB","FIB","IEI","IBF","JAF","JBE","IFB","JEB","JFA","EEG","EGE","GEE","ACG","CAG","CCE","AGC","CEC","CGA","ECC","GAC","GCA","AEK","AGI","CEI","AIG","AKE","CIE","IIE","ECI","GAI","EIC","EKA","EII","IAG","ICE","KAE","IEC","IGA","KEA","IMA","FDA","OAA","ABH","ADF","BAH","BDE","DAF","DBE","AFD","AHB","BED","BHA","DEB","DFA","HBA","FAD","MIA","HAB","CMA","ABN","BAN","BBM","ANB","BMB","BNA","MBB","NAB","NBA","EEM","EME","MEE","AAO","ACM","CAM","AMC","AOA","MAC","MCA","AIM","AMI","IAM","MAI","EDB","EBD","EBJ"};

		strLength = strArray.length;
		// Set A encoding with no set switching: the sum starts at the start A value 103, and each
		// character adds its value times its 1-based position.
		sum = 103;

		String returnVal;
		returnVal =(CData[103]);

		for (i=1; i<=strLength; i++) {
		// Only characters 32 to 138 give an index from 0 to 106; any other character adds neither
		// a pattern nor a checksum term.
		index = (int)strArray[i-1] - 32;

		if (index <= 106 && index >= 0) {
			sum = sum + (index * i);
			returnVal =returnVal+ CData[index];
		}

		}
		// For "AB", 103+33+34*2=204, and 204 mod 103 = 101.
		check = sum % 103;
		returnVal = returnVal+CData[check]+("GIAH");

		return returnVal;
	} // end FenreVik_Universal_C128A Code128A


	/*****************************
	* Code 128 type B	   *
	*****************************/
	public String FenreVik_Universal_C128B(String strBarcode) {


		if(demoMode){
		synchronized (this)
			{
			useCount=useCount+1;
			}
		DemoPopUp();
		}

		if (strBarcode=="") {
			return "";
		}

		if (strBarcode.length() == 0) {
			return "";
	}

		int check=0,
				i=0,
				strLength = 0,
				index = 0,
				sum = 0;

		char[] charArray = strBarcode.toCharArray();

		String []CData={"EFF","FEF","FFE","BBG","BCF","CBF","BFC","BGB","CFB","FBC","FCB","GBB","AFJ","BEJ","BFI","AJF","BIF","BJE","FJA","FAJ","FBI","EJB","FIB","IEI","IBF","JAF","JBE","IFB","JEB","JFA","EEG","EGE","GEE","ACG","CAG","CCE","AGC","CEC","CGA","ECC","GAC","GCA","AEK","AGI","CEI","AIG","AKE","CIE","IIE","ECI","GAI","EIC","EKA","EII","IAG","ICE","KAE","IEC","IGA","KEA","IMA","FDA","OAA","ABH","ADF","BAH","BDE","DAF","DBE","AFD","AHB","BED","BHA","DEB","DFA","HBA","FAD","MIA","HAB","CMA","ABN","BAN","BBM","ANB","BMB","BNA","MBB","NAB","NBA","EEM","EME","MEE","AAO","ACM","CAM","AMC","AOA","MAC","MCA","AIM","AMI","IAM","MAI","EDB","EBD","EBJ"};
		strLength = charArray.length;
		// Same scheme as set A but with start value 104 and the start B pattern at CData[104].
		sum = 104;
		String returnVal;
		returnVal =(CData[104]);

		for (i=1; i<=strLength; i++) {
		index = (int)charArray[i-1] - 32;
		if (index <= 106 && index >= 0) {
			sum += (index * i);
			returnVal += CData[index];
		}
		}
		// For "AB", 104+33+68=205, and 205 mod 103 = 102.
		check = sum % 103;
		returnVal += CData[check]+("GIAH");
		return returnVal;
	} // end FenreVik_Universal_C128B Code128B

	/****************************************************************************************
	* Code 128 type C	   *
	****************************************************************************************
	* only the digits of the input are encoded, padded with a leading 0 to an even count
	****************************************************************************************/
	
	public String FenreVik_Universal_C128C(String strBarcode)
	{

		if(demoMode){
		synchronized (this)
			{
			useCount=useCount+1;
			}
		DemoPopUp();
		}

		if(strBarcode=="") {
			return "";
		}
		int strLength = 0;
		String str = "";

		char[] charArray = strBarcode.toCharArray();
		int i, sum = 0, index, Counter;

		String []CData={"EFF","FEF","FFE","BBG","BCF","CBF","BFC","BGB","CFB","FBC","FCB","GBB","AFJ","BEJ","BFI","AJF","BIF","BJE","FJA","FAJ","FBI","EJB","FIB","IEI","IBF","JAF","JBE","IFB","JEB","JFA","EEG","EGE","GEE","ACG","CAG","CCE","AGC","CEC","CGA","ECC","GAC","GCA","AEK","AGI","CEI","AIG","AKE","CIE","IIE","ECI","GAI","EIC","EKA","EII","IAG","ICE","KAE","IEC","IGA","KEA","IMA","FDA","OAA","ABH","ADF","BAH","BDE","DAF","DBE","AFD","AHB","BED","BHA","DEB","DFA","HBA","FAD","MIA","HAB","CMA","ABN","BAN","BBM","ANB","BMB","BNA","MBB","NAB","NBA","EEM","EME","MEE","AAO","ACM","CAM","AMC","AOA","MAC","MCA","AIM","AMI","IAM","MAI","EDB","EBD","EBJ"};

		sum = 105; // start code C
		String returnVal;
		returnVal =(CData[105]);

		// Only digit characters are kept, so an input with no digits encodes no pairs; its check
		// is 105 mod 103 = 2.
		for (Counter = 0; Counter <= charArray.length-1; Counter++) {
					if( Character.isDigit(charArray[Counter]) && (int)charArray[Counter] >=0 )
				{
					str = str+charArray[Counter];
				}
		}
		// An odd digit count gets a leading 0, so "12345" becomes "012345".
		if (str.length()%2!=0) {
		str="0"+str;
		}
		strLength = str.length();
		Counter = 1;
		// Each digit pair is one symbol with value 00 to 99, weighted 1, 2, 3 and so on.
		for (i=0; i<strLength; i+=2) {
		String sub = str.substring(i, i+2);
		index = Integer.valueOf(sub);

		returnVal+=CData[index];

		sum += index*Counter;
		Counter += 1;
		}
		// For "012345", 105+1*1+23*2+45*3=287, and 287 mod 103 = 81.
		sum = sum % 103;
		returnVal+=(CData[sum]+("GIAH"));
		return returnVal;
	} // end FenreVik_Universal_C128C Code128C


	/*****************************************************
	* Universal: Code 128HR-for Printing Human Readable  *
	*****************************************************/

public String FenreVik_Universal_C128HR(String strBarcode, boolean UCCNumber) {
	if(demoMode){
	synchronized (this){
	useCount=useCount+1;
	}
	DemoPopUp();
}
		if(strBarcode=="") { return ""; }
		String barcode1="";
		int RunNumeric=0;
		int digitCount=0;
		int tmp=0;
		String TmpStr="";
		String chkS="";
		String UPCNumVal2="";
		// The same UCC pre-pass as in FenreVik_Universal_C128 runs here, so ~ escapes and check
		// characters appear in the readable text exactly as they would be encoded.
		if(UCCNumber==true){

						for(int s1=1;s1<=strBarcode.length(); s1++)
						{
						//Search for ~m## : check digit over the preceding ## digits
						if (  s1<(strBarcode.length()-2)  && (strBarcode.charAt(s1-1)=='~') && (strBarcode.charAt(s1)=='m'))
							{
								if (Character.isDigit(strBarcode.charAt(s1+1)) && Character.isDigit(strBarcode.charAt(s1+2)))
								{
									RunNumeric=Integer.valueOf(strBarcode.substring(s1+1,s1+3));
									if(s1-RunNumeric<1){RunNumeric=s1-1;}
									digitCount=0;
									TmpStr="";
									for(int s2=s1-2;s2>=0;s2--)
									{
												if(Character.isDigit(strBarcode.charAt(s2)))
												{
													if (s2>=3 && strBarcode.charAt(s2-3)=='~')
															{
															s2=s2-3; // skip a preceding ~### sequence
															continue;
													}
													TmpStr=TmpStr+strBarcode.charAt(s2);
													digitCount=digitCount+1;
													if(digitCount==RunNumeric) {break; }
												}
									}//end for
									if(digitCount>0)
									{//we have at least 1 value
											chkS=reverseString(TmpStr);
											barcode1=barcode1+computeCheckChar(chkS);
											s1=s1+3;
											continue;
									}
								}
								barcode1=barcode1+strBarcode.charAt(s1-1);
							} //if strBarcode.charAt(s1,1)='~'
							else if(s1<(strBarcode.length()-2) && strBarcode.charAt(s1-1)=='~')
							{
											tmp=Integer.valueOf(strBarcode.substring(s1,s1+3)).intValue();
											char ch3 = (char)tmp;
											barcode1=barcode1+ch3;
											s1=s1+3;
							}
										else
										{	// Looking for 0-126 and 202
											if(	(strBarcode.charAt(s1-1)>= 0	&&	strBarcode.charAt(s1-1)<= 126) || strBarcode.charAt(s1-1)== 202 )
											{
												barcode1=barcode1+strBarcode.charAt(s1-1);
											}
							}
						}//end for
			strBarcode=barcode1;
		}//end UCC Number

		// Builds the readable text from the filtered string, putting each application identifier
		// that follows a 202 or a 212 to 218 marker in parentheses.
		int strLength=strBarcode.length();
		for(int cc=1; cc<=strLength; cc++ ) {
		int chr=(int)strBarcode.charAt(cc-1);

					// A marker needs at least two characters after it. The markers 212 to 218 fix
					// the identifier length at 2 to 8 digits, while after 202 the length depends
					// on the two-digit value.
					if(cc<=(strLength-2) && (chr==202 || (chr>=212 && chr<=218)))
				{
						// the AI that follows is put in parentheses; its length comes from the marker or from the AI itself
						int ai=Integer.valueOf(strBarcode.substring(cc, cc+2));
						// After 202, identifiers 80, 81 and 31 to 34 take 4 digits, 40 to 49 and
						// 23 to 25 take 3, 0 to 30 and 90 to 99 take 2, and any other value takes
						// 4. A marker too close to the end is skipped without output.
						int aiEnd;
						if(chr==212) { aiEnd=cc+2; }
						else if(cc<(strLength-3) && chr==213) { aiEnd=cc+3; }
						else if(cc<(strLength-4) && chr==214) { aiEnd=cc+4; }
						else if(cc<(strLength-5) && chr==215) { aiEnd=cc+5; }
						else if(cc<(strLength-6) && chr==216) { aiEnd=cc+6; }
						else if(cc<(strLength-7) && chr==217) { aiEnd=cc+7; }
						else if(cc<(strLength-8) && chr==218) { aiEnd=cc+8; }
						else if(cc<(strLength-4) && (ai==80 || ai==81 || (ai>=31 && ai<=34))) { aiEnd=cc+4; }
						else if(cc<(strLength-3) && ((ai>=40 && ai<=49) || (ai>=23 && ai<=25))) { aiEnd=cc+3; }
						else if(cc<(strLength-2) && ((ai>=90 && ai<=99) || (ai>=0 && ai<=30))) { aiEnd=cc+2; }
						else if(cc<(strLength-4)) { aiEnd=cc+4; }
						else { continue; }
						// For character 202 followed by "0112345", the identifier "01" takes 2
						// digits, and the output is " (01) 12345".
						UPCNumVal2=UPCNumVal2+" ("+strBarcode.substring(cc, aiEnd)+") ";
						// Moves cc to the last identifier digit, so the loop increment resumes
						// with the data after it.
						cc=aiEnd;
				}
				else if( chr!=197 && chr>=32 )
						{
						if( chr>=32 && chr<=127 )
								{
								UPCNumVal2=UPCNumVal2+strBarcode.charAt(cc-1);
								}
						}
					else
					{
					UPCNumVal2=UPCNumVal2+" ";
					}
		}

return UPCNumVal2;
}//end Code128HR



	/*****************************
	* Universal: Code 39	   *
	*****************************/
	
	public String FenreVik_Universal_C39(String strBarcode, double MNW, boolean addCC){

if(demoMode){
synchronized (this)
	{
	useCount=useCount+1;
	}
DemoPopUp();

}
	if(strBarcode==""){
	return "";
	}

		String[]CData={"nnnwwnwnnn","wnnwnnnnwn","nnwwnnnnwn","wnwwnnnnnn","nnnwwnnnwn","wnnwwnnnnn","nnwwwnnnnn","nnnwnnwnwn","wnnwnnwnnn","nnwwnnwnnn","wnnnnwnnwn","nnwnnwnnwn","wnwnnwnnnn","nnnnwwnnwn","wnnnwwnnnn","nnwnwwnnnn","nnnnnwwnwn","wnnnnwwnnn","nnwnnwwnnn","nnnnwwwnnn","wnnnnnnwwn","nnwnnnnwwn","wnwnnnnwnn","nnnnwnnwwn","wnnnwnnwnn","nnwnwnnwnn","nnnnnnwwwn","wnnnnnwwnn","nnwnnnwwnn","nnnnwnwwnn","wwnnnnnnwn","nwwnnnnnwn","wwwnnnnnnn","nwnnwnnnwn","wwnnwnnnnn","nwwnwnnnnn","nwnnnnwnwn","wwnnnnwnnn","nwwnnnwnnn","nwnwnwnnnn","nwnwnnnwnn","nwnnnwnwnn","nnnwnwnwnn","nwnnwnwnnn"};

		// Any ratio other than 3, 2.5 or 2 falls back to 2, which the later branches depend on,
		// since each one handles only those three values.
		if( !(MNW==3 || MNW==2.5 || MNW==2) ) { MNW=2; }

		char ch2;

		// Keep the valid characters, lower case letters are converted to upper case
	String strbarcode2="";
		// Keeps the characters Code 39 can encode; every other character is silently dropped.
		for(int	strIdx=1;strIdx<=strBarcode.length(); strIdx++ ) {
			ch2=strBarcode.charAt(strIdx-1);
			if( Character.isDigit(ch2)
				|| ch2=='-'
				|| ch2=='$'
				|| ch2=='%'
				|| ch2=='/'
				|| ch2=='.'
				|| ch2=='+'
				|| ch2==' '
				|| (ch2>='A' && ch2<='Z')){
				strbarcode2=strbarcode2+ch2;
			}
			else if( ch2>='a' && ch2<='z' ){
				strbarcode2=strbarcode2+strBarcode.substring(strIdx-1,strIdx).toUpperCase();
			}
		}
		strBarcode=strbarcode2;
		int strLen1=strBarcode.length();
		//*******************************************************/
		//       				 Compute Check Sum
		//*******************************************************/
		String barValue="";
		int j;
		int sum=0;
		int index=0;

		// The start character pattern for the chosen ratio; the same pattern is appended as the
		// stop character at the end.
		if(MNW==3){
		barValue="CAIIA";
		}
		else if (MNW==2.5){
		barValue="XWYYW";
		}
		else if (MNW==2){
		barValue="BAEEA";
		}

		// Maps 0 to 9 to indexes 0 to 9, A to Z to 10 to 35, and '-', '.', space, '$', '/', '+',
		// '%' to 36 to 42; anything else becomes 0.
		for(int i = 1; i<=(strLen1); i++){
			j=(int)strBarcode.charAt(i-1);
			//0-9
			if( (j<58)&&(j>47)	){
			index = j - 48;
			}
			else if( j>=65&&j<=90){ // A-Z
				index = j - 55;
			}
			else if(j==32){ // space
			index =38;
			}
			else if(j==45){
			index = 36; // Minus
			}
			else if(j==46){ // period
				index = 37;
			}
			else if(j==36){ // $
			index =39;
			}
			else if(j==47){ // /
			index =40;
			}
			else if(j==43){ // +
			index=41;
			}
			else if(j==37){ // %
			index = 42;
			}
			else{
			index = 0;
			}

			if(addCC==true){
			sum = sum + index;
			}
			// Each pattern has ten elements, read in five pairs, and each pair becomes one output
			// letter, so every character adds five letters.
			String FileNameData=CData[index]; //Set base data

			if (MNW==3){
				for(int i2=1; i2<=10; i2=i2+2) {
					if( (FileNameData.substring(i2-1,i2+1)).equals("nn") ){ //Array	2 wide
						barValue=barValue+"A";
					}
					if( FileNameData.substring(i2-1,i2+1).equals("nw") ){
						barValue=barValue+"C";
					}
					if( FileNameData.substring(i2-1,i2+1).equals("wn") ){
						barValue=barValue+"I";
					}
					if( FileNameData.substring(i2-1,i2+1).equals("ww") ){
						barValue=barValue+"K";
					}
				}
			}// end 3
			else if (MNW==2.5){
				for(int i2=1; i2<=10; i2=i2+2) {
					if( (FileNameData.substring(i2-1,i2+1)).equals("nn") ){
					barValue=barValue+"W";
					}
					if( (FileNameData.substring(i2-1,i2+1)).equals("nw")  ){
					barValue=barValue+"X";
					}
					if( (FileNameData.substring(i2-1,i2+1)).equals("wn")  ){
					barValue=barValue+"Y";
					}
					if( (FileNameData.substring(i2-1,i2+1)).equals("ww")  ){
					barValue=barValue+"Z";
					}
				}
			}// end 2.5
			else if (MNW==2){
				for(int i2=1; i2<=10; i2=i2+2) {
					if( (FileNameData.substring(i2-1,i2+1)).equals("nn") ){
					barValue=barValue+"A";
					}
					if( (FileNameData.substring(i2-1,i2+1)).equals("nw") ){
					barValue=barValue+"B";
					}
					if( (FileNameData.substring(i2-1,i2+1)).equals("wn") ){
					barValue=barValue+"E";
					}
					if( (FileNameData.substring(i2-1,i2+1)).equals("ww") ){
					barValue=barValue+"F";
					}
				}
			}	//end	2
		}	//end	barcode length

	//=======================================================
	// Mod 43 check character
	//=======================================================
	if (addCC==true){
    // The check value is the index sum mod 43; for "AB", 10+11=21 selects CData[21].
    index=sum%43;//check value is equal to REM
	String FileNameData=CData[index];
	if(MNW==3){
		for(int	i2=1;i2<=10;i2=i2+2){
			if( (FileNameData.substring(i2-1,i2+1)).equals("nn")  ){//Array 2 wide
				barValue=barValue+"A";
			}
			if( (FileNameData.substring(i2-1,i2+1)).equals("nw")  ){
				barValue=barValue+"C";
			}
			if( (FileNameData.substring(i2-1,i2+1)).equals("wn")  ){
				barValue=barValue+"I";
			}
			if( (FileNameData.substring(i2-1,i2+1)).equals("ww")  ){
				barValue=barValue+"K";
			}
		}
	}
	else if (MNW==2.5){
		for(int	i2=1;i2<=10;i2=i2+2){
				if( (FileNameData.substring(i2-1,i2+1)).equals("nn")  ){//Array 2 wide
					barValue=barValue+"W";
				}
				if( (FileNameData.substring(i2-1,i2+1)).equals("nw")  ){
					barValue=barValue+"X";
				}
				if( (FileNameData.substring(i2-1,i2+1)).equals("wn")  ){
					barValue=barValue+"Y";
				}
				if( (FileNameData.substring(i2-1,i2+1)).equals("ww")  ){
					barValue=barValue+"Z";
				}
			}

	}
	else if (MNW==2){
		for(int	i2=1;i2<=10;i2=i2+2){
				if( (FileNameData.substring(i2-1,i2+1)).equals("nn")  ){//Array 2 wide
					barValue=barValue+"A";
				}
				if( (FileNameData.substring(i2-1,i2+1)).equals("nw")  ){
					barValue=barValue+"B";
				}
				if( (FileNameData.substring(i2-1,i2+1)).equals("wn")  ){
					barValue=barValue+"E";
				}
				if( (FileNameData.substring(i2-1,i2+1)).equals("ww")  ){
					barValue=barValue+"F";
				}
			}
		}
}
//=======================================================
		// Stop Char
		if(MNW==3){
		barValue=barValue+"CAIIA";
		}
		else if (MNW==2.5){
		barValue=barValue+"XWYYW";
		}
		else if (MNW==2){
		barValue=barValue+"BAEEA";
		}
	return barValue;
	}	//end Universal_Code39

	/***********************************
	* MISC: Universal: Code 25 Interleaved	*
	***********************************/
	public String FenreVik_Universal_I2of5(String strBarcode, double MNW, boolean addCC) {
if(demoMode){
synchronized (this)
	{
	useCount=useCount+1;
	}
DemoPopUp();
}
		if(strBarcode=="") { return ""; }
		String str="";
		String barValue="";
		int j = 0;
		int i=0;
		// Invalid ratios fall back to 2, as in Code 39.
		if( !(MNW==3 || MNW==2.5 || MNW==2) ) { MNW=2; }

		int	iTotal=0,
		ccn=3,
		WeightedTotal=0,
		iLen=0;

		String[] arr = {"nnwwn","wnnnw","nwnnw","wwnnn","nnwnw","wnwnn","nwwnn","nnnww","wnnwn","nwnwn"};

		str="";
		// Only digits are kept, so letters and separators vanish before the check digit is
		// computed.
		for(i=1;i<=strBarcode.length(); i++){
			if(Character.isDigit(strBarcode.charAt(i-1))){
				str=str+strBarcode.charAt(i-1);
			}
		}

		iLen=str.length();

		// Weights alternate 3, 1, 3, and so on from the rightmost digit. For "1234",
		// 4*3+3+2*3+1=22, which leaves 2, so the check is 8.
		while(iLen >0){
			j = Integer.valueOf(str.substring(iLen-1,iLen)).intValue();
			// Writes each digit and the final total to standard output on every call.
			System.out.println("ccn="+j);
			iTotal=iTotal+j*ccn	;
			ccn=4-ccn;
			iLen=iLen-1;
		}

		System.out.println("WieghtedTotal="+iTotal);

		WeightedTotal=iTotal%10;//check value is equal to REM
		if(WeightedTotal!=0){
			WeightedTotal=10-WeightedTotal;
		}


		if(addCC==true){
			str=str+WeightedTotal;
		}

		// Digits are encoded in pairs, so an odd count gets a leading 0, for example "12348"
		// becomes "012348".
		if(str.length()%2!=0){
			str="0"+str;
		}

		// The start pattern for each ratio; at ratio 3 and at ratio 2 it is the same "AA".
		if(MNW==3){
		barValue="AA";
		} else if(MNW==2.5){
		barValue="WW";
		}	else if(MNW==2){
		barValue="AA";
		}

		int strPos2= str.length();
		// Each digit pair yields five letters: element i of the first digit's pattern is joined
		// with element i of the second digit's pattern.
		for (int pairPos=1;pairPos<=strPos2;pairPos=pairPos+2){

		String evenChar = arr[Character.getNumericValue(str.charAt(pairPos-1))];
		String oddChar = arr[Character.getNumericValue(str.charAt(pairPos))];
		String FileNameData = "";

	if(	MNW==3	){
			for(int	i2=1;i2<=5;i2=i2+1)
			{
				FileNameData = evenChar.substring(i2-1,i2) + oddChar.substring(i2-1,i2);
				if(	FileNameData.equals("nn")	){
					barValue=barValue+"A";
				} else if( FileNameData.equals("nw")  ){
					barValue=barValue+"C";
				} else if( FileNameData.equals("wn")  ){
					barValue=barValue+"I";
				} else if( FileNameData.equals("ww")  ){
					barValue=barValue+"K";
				}
			}
	}else if(	MNW==2.5	){
			for(int	i2=1;i2<=5;i2=i2+1){
				FileNameData = evenChar.substring(i2-1,i2) + oddChar.substring(i2-1,i2);
				if(	FileNameData.equals("nn")	){
					barValue=barValue+"W";
				} else if(	FileNameData.equals("nw")	){
					barValue=barValue+"X";
				} else if(	FileNameData.equals("wn")	){
					barValue=barValue+"Y";
				} else if(	FileNameData.equals("ww")	){
					barValue=barValue+"Z";
				}
			}
	} else if(	MNW==2	){
			for(int	i2=1;i2<=5;i2=i2+1){
				FileNameData = evenChar.substring(i2-1,i2) +oddChar.substring(i2-1,i2);
				if(	FileNameData.equals("nn")	){
					barValue=barValue+"A";
				} else if( FileNameData.equals("nw")  ){
					barValue=barValue+"B";
				} else if( FileNameData.equals("wn")  ){
					barValue=barValue+"E";
				} else if( FileNameData.equals("ww")  ){
					barValue=barValue+"F";
				}
			}
	}
	}//end for StrPos2

	//-------======================================Stop	Char=
	if(	MNW==3	){
		// The stop pattern for the chosen ratio ends the symbol.
		barValue=barValue+"IA";
	}	else if( MNW==2.5 ){
		barValue=barValue+"YW";
	}	else if(	MNW==2	){
		barValue=barValue+"EA";
	}
	return barValue;
	}//--------End Universal_Code 2of5---------------

	/******************************
	* MISC: Universal: Codabar	 *
	******************************/
	
	public String FenreVik_Universal_Codabar(String strBarcode, double dMnw, String StartChar,	String StopChar){

		if(demoMode){
		synchronized (this)
		{
			useCount=useCount+1;
		}
		DemoPopUp();
		}

		if(strBarcode=="") {
			return "";
		}


		String str="";
		String UPCNumVal2="";
		int index=0;
		int i=0;
		double mnw=2;


		// Only 3, 2.5 and 2 are accepted; any other value becomes 2.
		if( (dMnw==3) || (dMnw==2.5) || (dMnw==2) ){
			mnw=dMnw;
		}
		else {
			mnw=2;
		}

		// Start and stop characters must be exactly "A", "B", "C" or "D"; anything else, lower
		// case included, becomes "A". A null throws NullPointerException.
		if(  !StartChar.equals("A"	)  &&  !StartChar.equals("B"	) &&  !StartChar.equals("C"	) &&   !StartChar.equals("D")){
			StartChar="A";
		}
		if(  !StopChar.equals("A"	)  &&  !StopChar.equals("B"	) &&  !StopChar.equals("C"	) &&   !StopChar.equals("D")){
			StopChar="A";
		}

		// Twenty patterns of eight elements each, read as four pairs, so every encoded character
		// yields four letters; no check character is added.
		String[] CData={"nnnnnwwn","nnnnwwnn","nnnwnnwn","wwnnnnnn","nnwnnwnn","wnnnnwnn","nwnnnnwn","nwnnwnnn","nwwnnnnn","wnnwnnnn","nnnwwnnn","nnwwnnnn","wnnnwnwn","wnwnnnwn","wnwnwnnn","nnwnwnwn","nnwwnwnn","nwnwnnwn","nnnwnwwn","nnnwwwnn"};

		strBarcode=StartChar + strBarcode + StopChar;
		int StrLen1=strBarcode.length();
		str="";
		index=99;

		String barValue="";

		char ch4;

		for(i=1;i<=StrLen1; i++ ){

			ch4=(char)strBarcode.charAt(i-1);
			// Digits give indexes 0 to 9, "-$:/.+" give 10 to 15, and A to D in either case give
			// 16 to 19; any other character keeps index 99 and is skipped.
			if( ch4 <58 && ch4>47		){
				index=(int)(ch4-'0');
			}
			else{
				index=99;
			}
			if(	ch4=='-'	)	{	index=10;	}
			if(	ch4=='$'	)	{	index=11;	}
			if(	ch4==':'	)	{	index=12;	}
			if(	ch4=='/'	)	{	index=13;	}
			if(	ch4=='.'	)	{	index=14;	}
			if(	ch4=='+'	)	{	index=15;	}
			if(	(ch4=='A'	)  || (ch4=='a'	)  )	{	index=16;	}
			if(	(ch4=='B'	)  || (ch4=='b'	)  )	{	index=17;	}
			if(	(ch4=='C'	)  || (ch4=='c'	)  )	{	index=18;	}
			if(	(ch4=='D'	)  || (ch4=='d'	)  )	{	index=19;	}

			if(	index!=99	) { str=CData[index];	}

			if(	mnw==3 && index!=99){ //Array 2 wide
				for(int i2=1;i2<=8;i2=i2+2)
				{

				if(	(str.substring(i2-1,i2+1)).equals("nn")	){ //2 wide
						barValue=barValue+"A";
				}
					if(	(str.substring(i2-1,i2+1)).equals("nw")	){
						barValue=barValue+"C";
					}
					if(	(str.substring(i2-1,i2+1)).equals("wn")	){
						barValue=barValue+"I";
					}
					if(	(str.substring(i2-1,i2+1)).equals("ww")	){
						barValue=barValue+"K";
					}
				}
			}
			else if(	mnw==2.5 && index!=99	){ //Array 2 wide
				for(int i2=1;i2<=8;i2=i2+2)
				{
					if(	(str.substring(i2-1,i2+1)).equals("nn")	){
						barValue=barValue+"W";
					}
					if(	(str.substring(i2-1,i2+1)).equals("nw")	){
						barValue=barValue+"X";
					}
					if(	(str.substring(i2-1,i2+1)).equals("wn")	){
						barValue=barValue+"Y";
					}
					if(	(str.substring(i2-1,i2+1)).equals("ww")	){
						barValue=barValue+"Z";
					}
				}
			}
			else if(	mnw==2 && index!=99	){ //Array 2 wide
				for(int i2=1;i2<=8; i2=i2+2 ){
					if(	(str.substring(i2-1,i2+1)).equals("nn")	){ //A
						barValue=barValue+"A";
					}
					if(	(str.substring(i2-1,i2+1)).equals("nw")	){ //B
						barValue=barValue+"B";
					}
					if(	(str.substring(i2-1,i2+1)).equals("wn")	){ //E
						barValue=barValue+"E";
					}
					if(	(str.substring(i2-1,i2+1)).equals("ww")	){ //F
						barValue=barValue+"F";
					}
				}
			}
		}//end for
		UPCNumVal2=barValue;
		return UPCNumVal2;
	}

	/********************************************************************
	* Universal: Modulo 10 check digit (weights 3 and 1 from the right)
	*********************************************************************/
	public String FenreVik_Universal_MODU10(String strBarcode){
		if(strBarcode=="") { return ""; }
		// Weights 3 and 1 alternate from the rightmost digit, and a non-digit throws
		// NumberFormatException.
		int iLen=strBarcode.length();
		int ccn=3;
		int iTotal=0;
		while(iLen>0){
			iTotal=iTotal+Integer.valueOf(strBarcode.substring(iLen-1,iLen)).intValue()*ccn;
			ccn=4-ccn;
			iLen=iLen-1;
		}
		int WeightedTotal=iTotal%10;
		if(WeightedTotal==0){
			return "0";
		}
		// 58 minus the remainder is the character '0' plus 10-r; for "1234" the total is 22, so
		// the result is '8'.
		return ""+(char)(58-WeightedTotal);
	}

	/******************************
	* Universal: MSI				  *
	******************************/
	
	public String FenreVik_Universal_MSI(String strBarcode, double dMNW, boolean addCC){

		if(demoMode){
		synchronized (this)
			{
			useCount=useCount+1;
			}
		DemoPopUp();
		}

		if(strBarcode=="") { return ""; }
		String str="";
		double mnw=2;

		if(	(dMNW==3) || (dMNW==2.5) || (dMNW==2)	){
			mnw=dMNW;
		}
		else{
			mnw=2;
		}

		String barValue="";

		String []CData ={"nwnwnwnw","nwnwnwwn","nwnwwnnw","nwnwwnwn","nwwnnwnw","nwwnnwwn","nwwnwnnw","nwwnwnwn","wnnwnwnw","wnnwnwwn"};

		str="";
		int i=0;
		char ch=0;

		for(i=1;i<=strBarcode.length(); i++ ){
			ch=strBarcode.charAt(i-1);
			// Keeps only the digits, and returns an empty result when none remain.
			if(Character.isDigit(ch)){
				str=str+ch;
			}
		}

		strBarcode=str;


		if(str.length()==0){
			return "";
		}

		// For "1234", calculateModulo10CheckDigit gives "4", so "12344" is encoded.
		if(addCC){
			strBarcode=str+calculateModulo10CheckDigit(strBarcode);

		}

		// One start letter, then four letters per digit, then two stop letters: 1+5*4+2=23 letters
		// for "12344".
		if(	mnw==3 ){
			barValue="I";
		} else if(mnw==2.5){
			barValue="Y";
		}	else if(	mnw==2 ){
			barValue="E";
		}

		int strPos2= strBarcode.length();
		for (int pairPos=1;pairPos<=strPos2;pairPos++){

		String evenChar = CData[Character.getNumericValue(strBarcode.charAt(pairPos-1))];

		if(	mnw==3	){
			for(int	i2=1;i2<=(2*4); i2+=2){
				str = evenChar.substring(i2-1,i2+1);

				if(	str.equals("nn")	){
					barValue=barValue+"A";
				} else if( str.equals("nw")  ){
					barValue=barValue+"C";
				} else if( str.equals("wn")  ){
					barValue=barValue+"I";
				} else if( str.equals("ww") ){
					barValue=barValue+"K";
				}

			}		//End If MNW=3

		} else if(	mnw==2.5	){
			for(int	i2=1;i2<=(2*4); i2+=2){
				str = evenChar.substring(i2-1,i2+1);

				if(	str.equals("nn")	){
					barValue=barValue+"W";
				} else if(	str.equals("nw")	){
					barValue=barValue+"X";
				} else if(	str.equals("wn")	){
					barValue=barValue+"Y";
				} else if(	str.equals("ww")	){
					barValue=barValue+"Z";
				}

			} 	//End If MNW=2.5
	} else if(	mnw==2	){
			for(int	i2=1; i2<=(2*4); i2=i2+2){ //Array 2 wide
				str = evenChar.substring(i2-1,i2+1);

				if(	str.equals("nn")	){ //A
					barValue=barValue+"A";
				} else if( str.equals("nw") ){ //B
					barValue=barValue+"B";
				} else if( str.equals("wn") ){ //E
					barValue=barValue+"E";
				} else if( str.equals("ww") ){ //F
					barValue=barValue+"F";
				}

			}	//End For I2

	} //End If MNW=2
	}//end for StrPos2

	//-------======================================Stop Char=

	if(	mnw==3	){
		barValue=barValue+"CC";
	} else if(	mnw==2.5	){
		barValue=barValue+"XX";
	} else if(	mnw==2	){
		barValue=barValue+"BB";
	}

	return barValue;
	}


	/******************************
	* Universal: PostNet	  *
	******************************/
	
	public String FenreVik_Universal_Postnet(String strFileName, boolean EncludeCD){

if(demoMode){
synchronized (this)
	{
	useCount=useCount+1;
	}
DemoPopUp();
}
		if(strFileName=="") { return ""; }

		String str="";

		// Each digit maps to three output letters, and the result is framed by "n" at both ends.
		String[] CData={"mjo","jkn","jln","jmo","kjn","kko","klo","ljn","lko","llo"};

		str="";
		int	j = 0;
		int sum=0;

		int	i=0;
		char ch;
		for(i=1;i<=strFileName.length();i++ ) {
				ch =(char)strFileName.charAt(i-1);
				if(Character.isDigit(ch)){

				str = str+ch;
				}
		}


		String	 FileNameData="";

		FileNameData="n";
		sum=0;
		for(i=1; i<=str.length(); i++ ){
			j = Integer.valueOf(str.substring(i-1,i)).intValue();
			FileNameData=FileNameData+CData[j]; //Set base data
			sum=sum+j;
		}
		// The check digit brings the digit sum up to a multiple of 10: "12345" sums to 15, so the
		// check is 5. Without digits, the output is "nn", or "n" plus CData[0] plus "n" when the
		// check digit is included.
		sum=sum%10; //check value is equal to REM
		if(sum!=0){
			sum=10-sum ;
		}

		if(EncludeCD==true){
			FileNameData=FileNameData+CData[sum];
		}


		FileNameData=FileNameData+"n";



		return FileNameData;
	}//--------End Universal_Postnet---------------


	/*****************************************
	* Universal: Planet
	******************************************/
	public String FenreVik_Universal_Planet(String strFileName, boolean EncludeCD){

if(demoMode){
synchronized (this)
	{
	useCount=useCount+1;
	}
	DemoPopUp();
}
		if(strFileName=="") { return ""; }

		String FileNameData="";
		String str="";
		int	j = 0;
		int sum=0;

		String[] CData={"jmn","mlo","mko","mjn","lmo","lln","lkn","kmo","kln","kkn"};

		str="";
		int	i=0;
		char ch;
		for(i=1; i<=strFileName.length(); i++){
			ch=(char)strFileName.charAt(i-1);
			if(	Character.isDigit(ch)	){
				str = str+ch;
			}
		}
		// Unlike PostNet, an input without digits returns an empty string here.
		if(str.length()==0){
			return "";
		}
		FileNameData="n";

		sum=0;
		for(i=1; i<=str.length(); i++){
			j = Integer.valueOf(str.substring(i-1,i)).intValue();
			FileNameData=FileNameData+CData[j];
			sum=sum+j;
		}

		sum=sum%10; //check value is equal to REM
		if(sum!=0){
			sum=10-sum ;
		}

		if(	EncludeCD==true	){
			FileNameData=FileNameData+CData[sum];
		}
		FileNameData=FileNameData+"n";
	return FileNameData;
	}


	/******************************
	* Universal: Intelligent Mail*
	******************************/
public String FenreVik_Universal_IntelligentMail(String DataToEncode) {

if(demoMode){
synchronized (this)
	{
	useCount=useCount+1;
	}
DemoPopUp();
}
int counter1, counter, frameCheck;
StringBuffer BooleanFalseValueArray =new StringBuffer("");
// Resets the shared tables, ranges and remainder so that loadTable rebuilds the tables and no
// state from the last call affects this one.
smallTableReady = false; largeTableReady = false;
largeTableRange = 0;
smallTableRange = 0;
remainder = 0;
smallTable = new int [smallTableSize];
largeTable = new int [largeTableSize];
byteArray = new int [13];

int	tc1[]=new int [65];
int	tc2[]=new int [65];
double [][]bc = new double [10][2];
StringBuffer barcodePart1 = new StringBuffer();
StringBuffer barcodePart2 = new StringBuffer();
// The first 20 characters are the tracking code; whatever follows is the routing code, which must
// have 0, 5, 9 or 11 digits.
if (DataToEncode.length() < 20) {
	return "Incorrectly formatted DataToEncode"; 
}
barcodePart2.append(DataToEncode.substring(0,20));
barcodePart1.append(DataToEncode.substring(20));



if (barcodePart2.length() != 20) { //Check tracking code if it length is not 20
	return "Incorrectly formatted tracking number";
	}

	for (counter1=0; counter1<barcodePart1.length(); counter1++) { //Check if routing code is all numeric
		if (!Character.isDigit(barcodePart1.charAt(counter1))) { 
		return "Incorrectly formatted Routing number"; 
		}
	}

	for (counter1=0; counter1<barcodePart2.length(); counter1++) { //Check if tracking code is all numeric
		if (!Character.isDigit(barcodePart2.charAt(counter1))) { 
		return "Incorrectly formatted tracking number"; 
		}
	}


	// The second tracking digit must be 0 to 4, because the number below takes that digit with
	// multiplier 5 instead of 10.
	if (Character.getNumericValue(barcodePart2.charAt(1)) > 4) { //Check the if second digit of the tracking code is within allowable range
		return "Incorrectly formatted Barcode Identifier"; 
		}

	long tempValue;
	switch (barcodePart1.length()) {
		case 5: 
			// Offsets keep the routing lengths from overlapping. No routing gives 0, five digits
			// give 1 to 100000 ("12345" becomes 12346), nine give 100001 to 1000100000, and eleven
			// give values above that.
			tempValue = 1 + Integer.valueOf(barcodePart1.toString());
            break;

		case 9: 
			tempValue = 100001 + Integer.valueOf(barcodePart1.toString());
            break;

		case 11: 
			tempValue = 1000100001 + Long.valueOf(barcodePart1.toString());
            break;

		default: 
			if (barcodePart1.length() > 0) { //if barcodePart1.Length was not 0 then string length is invalid
				return "Incorrectly formed DataToEncode parameter"; 
				} 
			else { //routing code is not given, so set temp value to zero
				tempValue = 0; 
				}
			break;
		}

		// The routing value fits in 40 bits, even at the 11-digit maximum of about 1.01e11, so it
		// is stored in bytes 8 to 12, least significant byte last.
		byteArray[12] =  (int)(tempValue & 0xFF);
		byteArray[11] = (int)((tempValue >> 8)&(0xFF));
		byteArray[10] = (int)((tempValue >> 16)&(0xFF));
		byteArray[9] = (int)((tempValue >> 24)&(0xFF));
		byteArray[8] =  (int)((tempValue >> 32)&(0xFF));
		// Builds ((routing*10 + d0)*5 + d1) and then appends the remaining 18 digits, multiplying
		// by 10 and adding one digit each time.
		multiplyBigEndian(byteArray, 13, 10);
		addToByteArray(byteArray, 13,Integer.valueOf(barcodePart2.substring(0,1)));

		multiplyBigEndian(byteArray, 13, 5);
		addToByteArray( byteArray, 13, Integer.valueOf(barcodePart2.substring(1,2)));

		for (counter=2;counter<20;counter++) {

			multiplyBigEndian(byteArray, 13, 10);

			addToByteArray(byteArray, 13, Integer.valueOf(barcodePart2.substring(counter,counter+1)));
		}
		// The check is computed on the finished number before division destroys byteArray.
		frameCheck=computeFrameCheck(byteArray);
		if (loadTable(5, largeTableValues) !=true) {
			return "Table 5 of 13 retrieve error";
		}

		if (loadTable(2, smallTableValues) !=true) {
			return "Table 2 of 13 retrieve error";
		}

		// Codewords 1 to 8 use the divisor 1365, the sum of both table lengths; codeword 0 uses
		// 659 and codeword 9 uses 636.
		for (counter=0; counter<10;counter++){
			codewordTable[counter][0]=largeTableRange + smallTableRange;
			codewordTable[counter][1] = 0;
		}

		codewordTable[0][0] = 659;
		codewordTable[9][0] = 636;
		if (convertCodewords(13,10) !=true)
		{
		return "Codeword conversion failed"; 
		}
		if (codewordTable[0][1]  >= 659) { 
		return "Codeword conversion failed1";
		}
		if (codewordTable[9][1] >= 636) {
		return "Codeword conversion failed2";
		}
		// Doubling codeword 9 keeps it below 1365, since 635*2=1270.
		codewordTable[9][1] = codewordTable[9][1] * 2;

		// Bit 10 of the check value adds 659 to codeword 0, so codeword 0 ranges from 0 to 1317.
		if (frameCheck >> 10 !=0) {
		codewordTable[0][1] = codewordTable[0][1] + 659;
		}

		for (counter=0; counter<10;counter++) {
		if (codewordTable[counter][1] >= largeTableRange + smallTableRange) { 
		return "Character Range Error";
		}

		// Codewords below 1287 index the 5-of-13 table, and 1287 to 1364 index the 2-of-13 table
		// after subtracting 1287.
		if (codewordTable[counter][1] >= largeTableRange) {
			bc[counter][0] = 8192;
			bc[counter][1] = smallTable[(int)(codewordTable[counter][1] - largeTableRange)];
			} 
		else {
			bc[counter][0] = 8192;
			bc[counter][1] = largeTable[(int)(codewordTable[counter][1])];
			}
		}

		// Each of check bits 0 to 9 that is set inverts all 13 bits of the matching character.
		for (counter=0; counter<10;counter++) {
			if (((1 << counter) &  frameCheck ) !=0) {
				bc[counter][1] = ((int)bc[counter][1] ^ 8191) & 8191;
			}
		}

		// Each of the 65 bars takes one bit from a character for tc1 and one for tc2; the index
		// arrays choose the character, and the shift arrays choose the bit.
		for (counter=0; counter<65;counter++) {
			tc1[counter] = (((int)bc[BarTopCharacterIndexArray[counter]][1] >> barTopShiftArray[counter]) & 1);
			tc2[counter] = (((int)bc[barBottomCharacterIndexArray[counter]][1] >> barBottomShiftArray[counter]) & 1);
		}

		for (counter=0; counter<65;counter++) {

			// Both bits 0 give 's', only the tc2 bit gives 'r', only the tc1 bit gives 'q', and
			// both bits give 'p'.
			BooleanFalseValueArray.append( (tc1[counter] == 0) ? (tc2[counter] == 0) ? 's' : 'r' : (tc2[counter] == 0) ? 'q' : 'p');
		

		}
		return BooleanFalseValueArray.toString();
	}
	//------------------------------------------------------------------
	static int[] barBottomCharacterIndexArray={7,1,9,5,8,0,2,4,6,3,5,8,9,7,3,0,6,1,7,4,6,8,9,2,5,1,7,5,4,3,8,7,6,0,2,5,4,9,3,0,1,6,8,2,0,4,5,9,6,7,5,2,6,3,8,5,1,9,8,7,4,0,2,6,3};
	/**
	 * 65 character indexes from 0 to 9 for the tc1 bits; unlike its three companion arrays this
	 * one is an instance field.
	 */
	int[] BarTopCharacterIndexArray={4,0,2,6,3,5,1,9,8,7,1,2,0,6,4,8,2,9,5,3,0,1,3,7,4,6,8,9,2,0,5,1,9,4,3,8,6,7,1,2,4,3,9,5,7,8,3,0,2,1,4,0,9,1,7,0,2,4,6,3,7,1,9,5,8};
	/**
	 * Bit positions from 0 to 12 within the 13-bit characters, one per bar.
	 */
	static int[] barTopShiftArray={3,0,8,11,1,12,8,11,10,6,4,12,2,7,9,6,7,9,2,8,4,0,12,7,10,9,0,7,10,5,7,9,6,8,2,12,1,4,2,0,1,5,4,6,12,1,0,9,4,7,5,10,2,6,9,11,2,12,6,7,5,11,0,3,2};
	static int[] barBottomShiftArray={2,10,12,5,9,1,5,4,3,9,11,5,10,1,6,3,4,1,10,0,2,11,8,6,1,12,3,8,6,4,4,11,0,6,1,9,11,5,3,7,3,10,7,11,8,2,10,3,5,8,0,3,12,11,8,4,5,1,3,0,7,12,9,8,10};

/*************************************************
* Encode a UCC/EAN-128 value, adding a leading FNC1 (202) if needed
*************************************************/
public String FenreVik_Universal_UCC128(String bookmarkValueRAW) {


	if(demoMode){
	synchronized (this)
		{
		useCount=useCount+1;
		}
	DemoPopUp();
	}

	// Empty input returns at once; a null throws NullPointerException.
	if(bookmarkValueRAW.length()==0) { return ""; }

	char cc = bookmarkValueRAW.charAt(0);

	// Prepends 202 unless the value already starts with 202. A leading marker 212 to 218 is
	// dropped by the UCC filter, so it does not count as FNC1 here.
	if(!((int)cc==202)){
		bookmarkValueRAW =(char)202+bookmarkValueRAW;
	}
	// The UCC flag makes C128 keep the 202, expand ~ escapes, and start in set C because the first
	// character is 202.
	String FinalReturn = FenreVik_Universal_C128(bookmarkValueRAW,true);
	return FinalReturn;
	}

public char  computeCheckChar(String filename)	{
	// Weights 3 and 1 alternate from the rightmost digit. An empty string gives '0', and a
	// non-digit throws NumberFormatException.
	int index=0;
	String str="";
	int strLen = filename.length();
	int i=strLen;
	int numberInBase=10;
	int ascIIofZeroBase=48;
	int counter = 3;
	int wtot = 0;

	while (i>0){
		str= filename.substring(i-1,i);
		wtot = wtot + (Integer.parseInt(str)*counter);
		if (counter==3){counter=1;}else{counter=3;}
		i--;
		}

	index=wtot%10;
	// A remainder of 0 gives '0'; any other r gives '0' plus 10-r, so for "123", 14 leaves 4 and
	// the result is '6'.
	if(index==0) return 48;
	else return Character.valueOf((char)((ascIIofZeroBase+numberInBase)-index));
}


public String reverseString(String Str) {
		
	// Builds the reversed copy one character at a time from the end; a string of length 1 is
	// returned as is, and an empty string gives an empty result.
	StringBuffer FinalReturn = new StringBuffer();
	int strLength=Str.length();
	if  (1 == strLength){return Str;}
	
	for ( int i=strLength-1;i>=0;i--) { 
		FinalReturn.append( Str.charAt(i));
	}
	
	return FinalReturn.toString();
}// end reverse string



//------------------------------------------------------------------
} //end class Universal
