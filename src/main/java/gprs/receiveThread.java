/*
 * Collects text chunks from one client socket until a 41-character chunk, a chunk containing "#",
 * or end of stream, then passes the list to biz insert. The type and flag fields carry state from
 * run into checkText, and a failed check blocks the insert. The socket is always closed at the
 * end.
 */
package gprs;

import biz.Biz;
import biz.IBiz;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Date;

public class receiveThread extends Thread{
	Socket client;
	OutputStream os ;
	public receiveThread(Socket client){
		this.client = client;
	}
	IBiz biz = new Biz();
	int type = 0;
	public void run() {
		try {
			InputStream is = client.getInputStream();
			os = client.getOutputStream();
			byte[] buffer = new byte[1024];
			int len = -1;
			System.out.println("start reading...");
			ArrayList<String> list = new ArrayList<String>();
			while((len = is.read(buffer))!=-1){
				String text = new String(buffer,0,len);
				System.out.println(text);
				// A 41-character chunk is stored and ends reading before its type is parsed or
				// checked.
				if(text.length() == 41){
					list.add(text);
					break;
				}
				// The digit at index 2 sets the type, so "AB1…" gives 1; anything else gives 0 and
				// skips the length check.
				type = text.length() > 2 && Character.isDigit(text.charAt(2)) ? Integer.parseInt(text.substring(2, 3)) : 0;
				checkText(text);
				if(text.contains("#")){
					text = text.substring(0, text.length()-1);//去除#
					list.add(text);
					break;
				}
				list.add(text);
			}
			// Once any type-1 chunk fails its length check, flag stays false and nothing is
			// inserted.
			if(flag==true){
				insert(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				client.close();
			} catch (IOException e) {
			}
		}
	}
	/*
	 * flag  true:正确  false 错误
	 */
	boolean flag = true;
	private void checkText(String text){
		if(type == 1){
			if(text.length() != 38){
				System.out.println("length:"+text.length());
				flag = false;
			}
		}
	}
	private void insert(ArrayList<String> list) throws IOException{
		if(biz.insert(list)){
			// The reply is sent only when insert returns true.
			os.write("JINTOUXIANOK".getBytes());
			System.out.println("read finish..."+new Date(System.currentTimeMillis()));
		}
	}
}
